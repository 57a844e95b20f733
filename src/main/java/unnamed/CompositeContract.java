/*
 * Interface joining Annotated and ContractMember, adding no members of its own.
 */
package unnamed;

public interface CompositeContract extends Annotated, ContractMember {

}
