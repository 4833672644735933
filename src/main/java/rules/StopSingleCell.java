/*
 * Finds a block where the enemy threatens exactly one cell and takes that cell for the computer.
 * isRuleApply walks the blocks that are not won or lost, counts the free cells that would complete
 * an enemy line, and records the 9x9 position of the threatened cell. applyRule marks that
 * position in bigBoard and multiplies its value into the block's comp product.
 */
package rules;

import java.util.HashMap;
import java.util.Map;

public class StopSingleCell extends Rule {

	int[][] conditions = new int[][] {
		{2,3,11,5,23,19},
		{2,7,11,17,23,13},
		{5,13,11,23,17,7},
		{5,3,11,2,17,19},
		{17,19,11,23,5,3},
		{17,7,11,2,5,13},
		{23,13,11,5,2,7},
		{23,19,11,17,2,3}
	};
	
	/**
	 * Maps each cell value to the triples that contain it; a triple with two enemy values and no
	 * computer value leaves the key's cell as the only one that can block it.
	 */
	Map<Integer,Integer[][]> winsPerBlock = new HashMap<Integer, Integer[][]>() {
		private static final long serialVersionUID = 2L;

		{
			put(2, new Integer[][] {{2,3,5},{2,11,23},{2,7,17}});
			put(3, new Integer[][] {{2,3,5},{3,11,19}});
			put(5, new Integer[][] {{2,3,5},{5,11,17},{5,13,23}});
			put(7, new Integer[][] {{2,7,17},{7,11,13}});
			put(11, new Integer[][] {{2,11,23},{5,11,17},{3,11,19},{7,11,13}});
			put(13, new Integer[][] {{7,11,13},{5,13,23}});
			put(17, new Integer[][] {{2,7,17},{17,11,5},{23,19,17}});
			put(19, new Integer[][] {{11,3,19},{17,19,23}});
			put(23, new Integer[][] {{2,11,23},{17,19,23},{5,13,23}});
	}};
	
	public StopSingleCell(int[][] bigBoard, int[][] comp, int[][] enemy,
			int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
		
	}

	@Override
	public boolean isRuleApply() {	
		for (int i = 0 ; i  < 3 ; i++) {
			for (int j = 0 ; j < 3 ; j++) {
				if (result[i][j] == 100 || result[i][j] == -100) continue;
				int count = 0;
				for (Integer integer : winsPerBlock.keySet()) {
					// Keys already taken by either side are skipped, so enem == 2 below means the
					// enemy holds the other two values of the triple.
					if (comp[i][j] % integer == 0 || enemy[i][j] % integer == 0) continue;
					Integer[][] w = winsPerBlock.get(integer);
					boolean found = false;
					for (int check = 0 ; check < w.length ; check++) {
						int computer = 0;
						int enem = 0;
						for (int check2 = 0 ; check2 < w[check].length ; check2++) {
							if (comp[i][j] % w[check][check2] == 0) {
								computer++;
							}
							if (enemy[i][j] % w[check][check2] == 0) {
								enem++;
							}
						}
						
						if (computer == 0 && enem == 2){
							
							found = true;
							break;
						}
					}
					if (found)  {
						count++;
						for (int bi = 0 ; bi < 3 ; bi++) {
							for (int bj = 0 ; bj < 3 ; bj++) {
								if (board[bi][bj] == integer) {
									this.i = i*3+bi;
									this.j = j*3+bj;
								}
							}
						}
						
					}
				}
				// Only a block with exactly one threatened cell qualifies; with two or more, the
				// recorded position is the last one seen in HashMap key order, and the scan moves
				// on.
				if (count == 1) return true; 
			}
		}
		return false;
	}

	@Override
	public void applyRule() {	
		System.out.println("Potential i = " + i + ", j = " + j);
		
		
		bigBoard[i][j] = 1;
		// For example, i=4, j=7 is block (1,2), cell (1,1). This rule neither calls fill nor
		// updates result.
		comp[i/3][j/3] *= board[i%3][j%3];
		
	}

	@Override
	public int getI() {
		return i;
	}

	@Override
	public int getJ() {
		return j;
	}

}
