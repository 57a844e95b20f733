/*
 * String getters for description, name, owner and version, and k-typed getters for description,
 * id, name and owner.
 */
package unnamed;

import com.google.protobuf.k;

public interface OwnedResource extends MetricsBase
{
    k getDescriptionBytes();
    
    k getIdBytes();
    
    k getNameBytes();
    
    k getOwnerBytes();
    
    String getDescription();
    
    String getName();
    
    String getOwner();
    
    String getVersion();
}
