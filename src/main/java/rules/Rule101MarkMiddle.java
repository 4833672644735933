/*
 * Claims the cell holding prime 11 in the first undecided small board where the computer lacks 11
 * and the enemy owns none of some condition row's six primes. The cell is stored in i and j for
 * applyRule, which marks bigBoard and multiplies comp.
 */
package rules;

public class Rule101MarkMiddle extends Rule {

	public Rule101MarkMiddle(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	int[][] conditions = {
			{ 2, 3, 11, 5, 23, 19 }, //1
			{ 2, 7, 11, 17, 23, 13 }, //2
			{ 5, 13, 11, 23, 17, 7 }, //3
			{ 5, 3, 11, 2, 17, 19 },//4
			{ 17, 19, 11, 23, 5, 3 }, //5
			{ 17, 7, 11, 2, 5, 13 },//6
			{ 23, 13, 11, 5, 2, 7 },//7
			{ 23, 19, 11, 17, 2, 3 }//8
	};

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				if (result[i][j] == 100 || result[i][j] == -100) continue;
				// Every row has 11 at index 2, so the comp test is the same for all rows and only
				// the enemy check differs; with comp 1 and enemy 1, the first undecided board is
				// picked.
				for (int k = 0; k < conditions.length; k++) {
					boolean apply = true;
					for (int len = 0; len < conditions[k].length; len++) {
						if (enemy[i][j] % conditions[k][len] == 0) {
							apply = false;
						}
					}
					if (apply) {
						if (comp[i][j] % conditions[k][2] != 0) {
							for (int bi = 0; bi < 3; bi++) {
								for (int bj = 0; bj < 3; bj++) {
									if (board[bi][bj] == conditions[k][2]) {
										this.i = (i * 3) + bi;
										this.j = (j * 3) + bj;
										return true;
									}
								}
							}
						}
					}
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
