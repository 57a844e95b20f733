/*
 * Lists the four travel modes, each carrying a name string identical to its constant name.
 */
package com.dravavo.app.entity.transit;

public enum TransitMode {

  PUBLIC_TRANSPORT("PUBLIC_TRANSPORT"),
  DRIVING("DRIVING"),
  WALKING("WALKING"),
  RIDESHARE("RIDESHARE");

  private String name;

  TransitMode(String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }
}
