/*
 * Read-only accessors for an item status record: id, status, optional data and metadata,
 * timestamp, flags, name, description, config and a list of items. Several string fields also have
 * byte forms. getItems(index) reads one entry of the list whose size getItemsCount reports.
 */
package unnamed;

import com.google.protobuf.k;

import java.util.List;

public interface ItemStatusOrBuilder extends MetricsBase {

  String getId();

  com.google.protobuf.d
      getIdBytes();

  Status getStatus();

  boolean hasData();

  com.google.protobuf.o0 getData();

  long getTimestamp();

  boolean hasMetadata();

  com.google.protobuf.o0 getMetadata();

  boolean isEnabled();

  boolean isActive();

  String getName();

  k
      getNameBytes();

  String getDescription();

  k
      getDescriptionBytes();

  k
      getLabelBytes();

  boolean hasConfig();

  Config getConfig();

  boolean hasOptions();

  List<Item>
      getItemsList();

  Item getItems(int index);

  int getItemsCount();

  ItemInfo getInfo();
}
