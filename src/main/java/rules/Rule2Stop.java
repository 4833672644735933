/*
 * Finds a result line with two -100 values and one -50 or 70 value and moves inside that cell.
 * isRuleApply stores the cell in i and j, and applyRule must follow it, trying the cell's eight
 * inner lines until markPartialComp makes a move. That move either completes a line of comp's own
 * factors and calls fill, or blocks a line where enemy already holds two factors without calling
 * fill. isWin is not set anywhere in this class.
 */
package rules;

public class Rule2Stop extends Rule {
	public Rule2Stop(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	public boolean isRuleApply() {

		for (int index = 0; index < lines.length; index++) {
			int v = checkComb(result[lines[index][0][0]][lines[index][0][1]], result[lines[index][1][0]][lines[index][1][1]], result[lines[index][2][0]][lines[index][2][1]]);
			if (v == -1) {
				// checkComb admits exactly one -50 or 70 in the line, so a single test below
				// matches and names the target cell.
				if (result[lines[index][0][0]][lines[index][0][1]] == -50 || result[lines[index][0][0]][lines[index][0][1]] == 70) {
					i = lines[index][0][0];
					j = lines[index][0][1];

				}
				if (result[lines[index][1][0]][lines[index][1][1]] == -50 || result[lines[index][1][0]][lines[index][1][1]] == 70) {
					i = lines[index][1][0];
					j = lines[index][1][1];

				}
				if (result[lines[index][2][0]][lines[index][2][1]] == -50 || result[lines[index][2][0]][lines[index][2][1]] == 70) {
					i = lines[index][2][0];
					j = lines[index][2][1];
				}

				return true;
			}
		}
		return false;
	}

	private int checkComb(int i, int j, int k) {
		int i_100 = 0;
		int i50 = 0;
		int i_50 = 0;
		int i70 = 0;
		if (i == -100)
			i_100++;
		if (i == -50)
			i_50++;
		if (i == 70) {
			i50++;
			i_50++;
			i70++;
		}
		if (j == -100)
			i_100++;
		if (j == -50)
			i_50++;
		if (j == 70) {
			i50++;
			i_50++;
			i70++;
		}
		if (k == -100)
			i_100++;

		if (k == -50)
			i_50++;

		if (k == 70) {
			i50++;
			i_50++;
			i70++;
		}

		if (i_100 == 2 && i_50 == 1) {
			return -1;
		}
		return 0;
	}

	public void applyRule() {
		// Lines are tried rows first, then columns, then the two diagonals, and the first line
		// with any move wins. So a block on row 0 is chosen over completing comp's own line on row
		// 1.
		if (!markPartialComp(i, j, 0, 0, 0, 1, 0, 2)) {
			if (!markPartialComp(i, j, 1, 0, 1, 1, 1, 2)) {
				if (!markPartialComp(i, j, 2, 0, 2, 1, 2, 2)) {
					if (!markPartialComp(i, j, 0, 0, 1, 0, 2, 0)) {
						if (!markPartialComp(i, j, 0, 1, 1, 1, 2, 1)) {
							if (!markPartialComp(i, j, 0, 2, 1, 2, 2, 2)) {
								if (!markPartialComp(i, j, 0, 0, 1, 1, 2, 2)) {
									if (!markPartialComp(i, j, 0, 2, 1, 1, 2, 0)) {
										return;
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
		// Within one line, the three completion tests run before the three blocking tests. A board
		// factor of zero would make the modulo throw ArithmeticException.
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
			// The block multiplies the factor into comp, not enemy, so later divisibility checks
			// see the sub-cell as comp's, and this path skips fill.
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
