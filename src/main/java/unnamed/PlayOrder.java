/*
 * Keeps a list of item indices 0..size-1, in ascending or shuffled order, and a cursor curIndex
 * that points at a position in that list. Navigation methods move the cursor, wrapping at both
 * ends, and return the item at the new position. The justGet methods read items without moving the
 * cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayOrder {
	/**
	 * Holds item values in play order; curIndex is a position in this list, not an item.
	 */
	List<Integer> order = new ArrayList<Integer>();
	// 1: single play, 2: shuffled order
	int mode;
	int size;
	int curIndex;
	public PlayOrder(int size) {
		this.size = size;
		for(int i=0;i<size;i++) {
			order.add(i);
		}
		reset2First();
	}
	
	public PlayOrder change2Mode(int mode) {
		this.mode = mode;
		// Saves the item under the cursor so the cursor can be moved to that item's position after
		// reordering.
		int curIndex = 0;
		try {
			curIndex = order.get(this.curIndex);
		}catch(Exception e) {
		}
		if(mode == 2) {
			// Shuffles the list in place, so each call in mode 2 reshuffles the current order.
			Collections.shuffle(order);
			System.out.println(order.toString());
		}else {
			order = new ArrayList<Integer>();
			for(int i=0;i<size;i++) {
				order.add(i);
			}
		}
		
		for(int i=0;i<order.size();i++) {
			if(order.get(i) == curIndex) {
				this.curIndex = i;
				System.out.println("当前在第几位置："+this.curIndex);
				break;
			}
		}
		return this;
	}
	
	public int getCurIndex() {
		return curIndex;
	}
	public int getNext() {
		// Increments, then wraps: with three items, cursor 2 becomes 3, which wraps to 0.
		curIndex = ++curIndex>=order.size()?0:curIndex;
		return order.get(curIndex);
	}
	
	public int getPrevious() {
		curIndex = --curIndex<0?order.size()-1:curIndex;
		return order.get(curIndex);
	}
	
	public boolean isSinglePlayMode() {
		return mode == 1;
	}
	
	public int justGet2First() {
		if(mode == 2) {
			for(int i=0;i<order.size();i++) {
				if(order.get(i) == 0) {
					return order.get(i);
				}
			}
		}else {
			return 0;
		}
		return 0;
	}

	public int justGet2TargetIndex(int curIndex) {
		if(mode == 2) {
			for(int i=0;i<order.size();i++) {
				if(order.get(i) == curIndex) {
					return order.get(i);
				}
			}
			System.out.println("reset2TargetIndex error");
			return 0;
		}else {
			return curIndex;
		}
	}

	public int justGetNextPos() {
		int pos = curIndex+1;
		pos = pos>=order.size()?0:pos;
		return order.get(pos);
	}

	public int justGetPrePos() {
		int pos = curIndex-1;
		pos = pos<0?order.size()-1:pos;
		return order.get(pos);
	}
	
	public int reset2First() {
		if(mode == 2) {
			for(int i=0;i<order.size();i++) {
				if(order.get(i) == 0) {
					this.curIndex = i;
					return order.get(i);
				}
			}
		}else {
			this.curIndex = 0;
			return 0;
		}
		return 0;
	}

	public int reset2TargetIndex(int targetIndex) {
		// In mode 2 the cursor moves to wherever the item sits in the shuffled list; otherwise
		// item and position are equal.
		if(mode == 2) {
			for(int i=0;i<order.size();i++) {
				if(order.get(i) == targetIndex) {
					this.curIndex = i;
					return order.get(i);
				}
			}
			System.out.println("reset2TargetIndex error");
			return 0;
		}else {
			this.curIndex = targetIndex;
			return targetIndex;
		}
	}
}
