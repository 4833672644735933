/*
 * Reports a loss when any of the eight lines over the 3x3 grid of small boards sums to -300,
 * meaning all three boards on that line are at -100. applyRule only sets isLoose, and getI and
 * getJ return -1 because no cell is chosen.
 */
package rules;

public class Rule0OpWin extends Rule {
	public Rule0OpWin(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}

	@Override
	public boolean isRuleApply() {
		for (int i = 0; i < lines.length; i++) {
			if (result[lines[i][0][0]][lines[i][0][1]] + result[lines[i][1][0]][lines[i][1][1]] + result[lines[i][2][0]][lines[i][2][1]] == -300) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void applyRule() {
		isLoose = true;
	}
	@Override
	public int getI() {
		return -1;
	}
	@Override
	public int getJ() {
		return -1;
	}
}
