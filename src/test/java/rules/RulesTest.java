package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RulesTest {

	/**
	 * Each cell of a sub-board has its own prime. comp and enemy hold, per sub-board, the product
	 * of one side's marks, so 1 is empty.
	 */
	int[][] board = { { 2, 3, 5 }, { 7, 11, 13 }, { 17, 19, 23 } };
	int[][] comp = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	int[][] enemy = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	int[][] result = new int[3][3];
	int[][] bigBoard = new int[9][9];

	@Test
	public void noRuleAnswersInAClosedSubBoard() {
		// comp and enemy of the top-left sub-board, won by one side with cells left free
		int[][] states = { { 30, 7 * 13 }, { 2 * 11 * 23, 7 * 13 }, { 1, 7 * 11 * 13 }, { 30, 11 * 13 } };
		for (int[] s : states) {
			comp[0][0] = s[0];
			enemy[0][0] = s[1];
			// getResult closes the won sub-board before the rules run, so they must not answer
			// there.
			new Rule0OpWin(bigBoard, comp, enemy, result, board).getResult();
			Rule[] rules = { new StopSingleCell(bigBoard, comp, enemy, result, board),
					new MarkSideAfterCenterAndCorner(bigBoard, comp, enemy, result, board),
					new MarkCornerAfterCenter(bigBoard, comp, enemy, result, board),
					new MarkSideIfOpponentHasMiddle(bigBoard, comp, enemy, result, board),
					new Rule101MarkMiddle(bigBoard, comp, enemy, result, board),
					new MarkPotentialSecondShot(bigBoard, comp, enemy, result, board),
					new MarkPotentialSecondShot1(bigBoard, comp, enemy, result, board),
					new TryToMarkSecond(bigBoard, comp, enemy, result, board) };
			for (Rule r : rules) {
				// Answers outside the top-left sub-board are allowed.
				assertFalse(r + " " + s[0] + " " + s[1], r.isRuleApply() && r.getI() < 3 && r.getJ() < 3);
			}
		}
	}

	@Test
	public void answersInTheSubBoardItLooksAt() {
		// only the computer's center in the top-middle sub-board: its top-left corner
		comp[0][1] = 11;
		Rule r = new Rule102MarkCornerAfterCenter(bigBoard, comp, enemy, result, board);
		r.isRuleApply();
		r.applyRule();
		assertEquals(0, r.getI());
		assertEquals(3, r.getJ());
		// applyRule multiplies the chosen cell's prime into comp: 11 * 2.
		assertEquals(11 * 2, comp[0][1]);

		// the opponent's corner beside it: a corner next to the opponent's
		comp[0][1] = 1;
		comp[1][0] = 11;
		enemy[1][0] = 2;
		// The same rule object reads the changed arrays on each call.
		r.isRuleApply();
		assertEquals(5, r.getI());
		assertEquals(0, r.getJ());
		enemy[1][0] = 23;
		r.isRuleApply();
		assertEquals(3, r.getI());
		assertEquals(2, r.getJ());

		// a second mark on the computer's line in the middle sub-board
		comp[1][0] = 1;
		enemy[1][0] = 1;
		comp[1][1] = 11;
		r = new TryToMarkSecond(bigBoard, comp, enemy, result, board);
		r.isRuleApply();
		assertEquals(4, r.getI());
		assertEquals(3, r.getJ());
	}
}
