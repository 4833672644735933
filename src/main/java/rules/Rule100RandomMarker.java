/*
 * Fallback rule that always applies. applyRule scans bigBoard row by row and takes the first cell
 * not equal to 1, marking it and folding its prime into comp.
 */
package rules;

public class Rule100RandomMarker extends Rule {

	public Rule100RandomMarker(int[][] bigBoard, int[][] comp, int[][] enemy, int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
	}
	
	@Override
	public boolean isRuleApply() {
		return true;
	}

	@Override
	public void applyRule() {
		// If every cell is already 1, i and j stay -1 and comp is left unchanged.
		this.i = -1;
		this.j = -1;
		nextRandom:
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				if (bigBoard[i][j] != 1) {
					bigBoard[i][j] = 1;
					this.i = i;
					this.j = j;
					comp[i / 3][j / 3] *= board[i % 3][j % 3];
					// The labelled break leaves both loops after the first mark, so only one cell
					// is taken.
					break nextRandom;
				}
			}
		}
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
