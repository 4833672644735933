/*
 * Responds to a small board where the computer's only mark is the prime 11. The first loop gives
 * priority to any such board the enemy has not touched, taking its top-left cell. Otherwise a lone
 * enemy mark on prime 2, 5, 17 or 23 selects a fixed offset within that board. The result grid is
 * not consulted.
 */
package rules;

public class Rule102MarkCornerAfterCenter extends Rule {

	public Rule102MarkCornerAfterCenter(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	@Override
	public boolean isRuleApply() {
	
		// The first pass runs over all nine boards before any single-enemy case is considered.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (comp[i][j] == 11 && enemy[i][j] == 1) {
					this.i = i * 3;
					this.j = j * 3;
					return true;
				}
			}
		}
		
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {

				if (comp[i][j] == 11 && enemy[i][j] == 2) {
					// Offset (2, 0) within the board; for board (1, 2) this gives cell (5, 6).
					this.i = (i * 3) + 2;
					this.j = j * 3;
					return true;
				}
				if (comp[i][j] == 11 && enemy[i][j] == 5) {
					this.i = i * 3;
					this.j = j * 3;
					return true;
				}
				if (comp[i][j] == 11 && enemy[i][j] == 17) {
					this.i = i * 3;
					this.j = j * 3;
					return true;
				}
				// Enemy on 23 leads to offset (0, 2); enemy on 5 or 17 uses (0, 0).
				if (comp[i][j] == 11 && enemy[i][j] == 23) {
					this.i = i * 3;
					this.j = (j * 3) + 2;
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void applyRule() {
		bigBoard[i][j] = 1;
		comp[i / 3][j / 3] *= board[i % 3][j % 3];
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
