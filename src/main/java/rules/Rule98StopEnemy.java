/*
 * Picks the first cell of the 3x3 result grid, scanning row by row, whose value is -50 or 70, then
 * moves inside that cell without checking any line of result. applyRule must follow isRuleApply,
 * reading the stored i and j. It tries the cell's inner rows, columns and diagonals and takes the
 * first where comp can complete its own line, with fill, or block a line where enemy holds two
 * factors.
 */
package rules;

public class Rule98StopEnemy extends Rule {
	public Rule98StopEnemy(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Returns at the first match, so with -50 at (0, 2) and 70 at (1, 0) the cell (0,
				// 2) is chosen.
				if (result[i][j] == -50 || result[i][j] == 70) {
					this.i = i;
					this.j = j;
					return true;
				}
			}
		}
		return false;
	}

	public void applyRule() {
		// If no inner line allows a move, comp and bigBoard stay unchanged, and i and j still hold
		// the result-grid cell, not bigBoard coordinates.
		if (!markPartialComp(i, j, 0, 0, 0, 1, 0, 2)) {
			if (!markPartialComp(i, j, 1, 0, 1, 1, 1, 2)) {
				if (!markPartialComp(i, j, 2, 0, 2, 1, 2, 2)) {
					if (!markPartialComp(i, j, 0, 0, 1, 0, 2, 0)) {
						if (!markPartialComp(i, j, 0, 1, 1, 1, 2, 1)) {
							if (!markPartialComp(i, j, 0, 2, 1, 2, 2, 2)) {
								if (!markPartialComp(i, j, 0, 0, 1, 1, 2, 2)) {
									if (!markPartialComp(i, j, 0, 2, 1, 1, 2, 0)) {
									}
								}
							}
						}
					}
				}
			}
		}

	}

	// пытаемся блокировать врага по ячейке
	boolean markPartialComp(int i, int j, int i1, int j1, int i2, int j2, int i3, int j3) {
		int ii = board[i1][j1];
		int jj = board[i2][j2];
		int kk = board[i3][j3];

		// если мы имеем два и больше в ячейке, а враг - нет
		if (comp[i][j] % (ii * jj) == 0 && enemy[i][j] % kk != 0) {
			comp[i][j] *= kk;

			bigBoard[i * 3 + i3][j * 3 + j3] = 1;

			this.i = i * 3 + i3;
			this.j = j * 3 + j3;
			fill(i, j);
			return true;
		}

		if (comp[i][j] % (ii * kk) == 0 && enemy[i][j] % jj != 0) {
			comp[i][j] *= jj;
			bigBoard[i * 3 + i2][j * 3 + j2] = 1;

			this.i = i * 3 + i2;
			this.j = j * 3 + j2;
			fill(i, j);
			return true;
		}

		if (comp[i][j] % (kk * jj) == 0 && enemy[i][j] % ii != 0) {
			comp[i][j] *= ii;
			bigBoard[i * 3 + i1][j * 3 + j1] = 1;
			this.i = i * 3 + i1;
			this.j = j * 3 + j1;
			fill(i, j);
			return true;
		}

		// если враг в ячейке имеет два и больше, а мы - нет

		if (enemy[i][j] % (ii * jj) == 0 && comp[i][j] % kk != 0) {
			comp[i][j] *= kk;

			bigBoard[i * 3 + i3][j * 3 + j3] = 1;

			this.i = i * 3 + i3;
			this.j = j * 3 + j3;
			return true;
		}

		if (enemy[i][j] % (ii * kk) == 0 && comp[i][j] % jj != 0) {
			comp[i][j] *= jj;
			bigBoard[i * 3 + i2][j * 3 + j2] = 1;

			this.i = i * 3 + i2;
			this.j = j * 3 + j2;
			return true;
		}

		if (enemy[i][j] % (kk * jj) == 0 && comp[i][j] % ii != 0) {
			comp[i][j] *= ii;
			bigBoard[i * 3 + i1][j * 3 + j1] = 1;
			this.i = i * 3 + i1;
			this.j = j * 3 + j1;
			return true;
		}
		return false;
	}

	public int getI() {
		return i;
	}

	public int getJ() {
		return j;
	}
}
