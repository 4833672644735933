/*
 * Base class for move rules, holding the arrays each subclass constructor stores. The no-argument
 * constructor builds the eight lines and their prime products before that. Callers test
 * isRuleApply, then call applyRule, then getResult, so i, j and the flags are set before they are
 * copied out. comp and enemy hold products of owned cell primes per small board, and result marks
 * a decided board with 100 or -100.
 */
package rules;

public abstract class Rule {
	int[][] bigBoard;
	int[][] comp;
	int[][] enemy;
	int[][] result;
	int[][] board;
	int[][][] lines;
	protected int[] wins;
	/**
	 * Row and column of the chosen cell on the 9x9 bigBoard, where 1 means occupied.
	 */
	int i;
	int j;
	int res;
	boolean isWin;
	boolean isLoose;

	public Rule() {
		// Cell coordinates of the eight winning lines: rows, columns, diagonals
		lines = new int[][][] {
			new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 } },
			new int[][] { { 1, 0 }, { 1, 1 }, { 1, 2 } },
			new int[][] { { 2, 0 }, { 2, 1 }, { 2, 2 } },
			new int[][] { { 0, 0 }, { 1, 0 }, { 2, 0 } },
			new int[][] { { 0, 1 }, { 1, 1 }, { 2, 1 } },
			new int[][] { { 0, 2 }, { 1, 2 }, { 2, 2 } },
			// cross
			new int[][] { { 0, 0 }, { 1, 1 }, { 2, 2 } },
			new int[][] { { 2, 0 }, { 1, 1 }, { 0, 2 } },
		};
		// products of the cell primes along each winning line
		wins = new int[] { 30, 1001, 7429, 238, 627, 1495, 506, 935 };
	}


	public abstract boolean isRuleApply();
	public abstract void applyRule();
	public abstract int getI();
	public abstract int getJ();
	
	public boolean isWin() {
		return isWin;
	}
	
	public boolean isLoose() {
		return isLoose;
	}
	
	/**
	 * Marks every cell of small board (i, j) as occupied; board (1, 2) covers rows 3 to 5 and
	 * columns 6 to 8.
	 */
	void fill(int i, int j) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				bigBoard[(i * 3) + x][(j * 3) + y] = 1;
			}
		}
	}
	
	public Result getResult() {
		// Runs before result is read, so any change calculate makes to result shows up in state.
		new ValueCalculator(comp, enemy, result, board, wins, bigBoard).calculate();
		Result response = new Result();
		response.i = getI();
		response.j = getJ();
		response.loose = this.isLoose;
		response.win = this.isWin;
		// result -100 maps to -1, 100 maps to 1, and anything else maps to 0.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (result[i][j] == -100) {
					response.state[i][j] = -1;
				} else if (result[i][j] == 100) {
					response.state[i][j] = 1;
				} else {
					response.state[i][j] = 0;
				}
			}
		}
		return response;
	}
}
