/*
 * Declares a pool handing out fixed-length allocations and taking them back singly or as linked
 * node chains.
 */
package unnamed;

public interface Allocator {

  Allocation allocate();

  void release(Allocation allocation);

  void release(AllocationNode allocationNode);

  int getTotalBytesAllocated();

  int getIndividualAllocationLength();

  void trim();

  interface AllocationNode {
    AllocationNode next();
    Allocation getAllocation();
  }
}
