/*
 * Each call builds a SourceTask from the current owner and name and returns it wrapped in a
 * TaggedTask under a fixed key; both fields are public and mutable, so changes to them apply to
 * later calls.
 */
package unnamed;

import java.util.concurrent.Callable;

import crypto.StringDecoder;

public final class NamedCallable implements Callable {
  public TaskSource owner;
  public String name;

  public NamedCallable(TaskSource owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public final Object call() {
    TaskSource owner = this.owner;
    String name = this.name;
    SourceTask callable = new SourceTask(owner, name);
    String key = StringDecoder.decode("PVCAto");
    return new TaggedTask(key, callable);
  }
}
