/*
 * Scores sub-boards from prime products: each side's comp and enemy value multiplies the board
 * primes it marked, so 30 is the row 2, 3, 5, and closed sub-boards fill their rows of bigBoard.
 */
package rules;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ValueCalculatorTest {

	@Test
	public void scoresAndClosesSubBoards() {
		int[][] board = { { 2, 3, 5 }, { 7, 11, 13 }, { 17, 19, 23 } };
		int[][] comp = { { 30, 1, 2 * 3 }, { 1, 2 * 3, 2 * 3 }, { 1, 1, 1 } };
		int[][] enemy = { { 1, 2 * 7 * 17, 1 }, { 7 * 11, 7 * 11, 5 }, { 1, 1, 1 } };
		int[][] result = new int[3][3];
		int[][] bigBoard = new int[9][9];
		Result r = new Rule0OpWin(bigBoard, comp, enemy, result, board).getResult();

		assertArrayEquals(new int[] { 100, -100, 50 }, result[0]);
		// The computer's 2 and 3 in the right sub-board score 0 because the opponent holds 5.
		assertArrayEquals(new int[] { -50, 70, 0 }, result[1]);
		assertArrayEquals(new int[] { 0, 0, 0 }, result[2]);
		assertArrayEquals(new int[] { 1, -1, 0 }, r.state[0]);
		assertArrayEquals(new int[] { 1, 1, 1, 1, 1, 1, 0, 0, 0 }, bigBoard[1]);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 }, bigBoard[3]);
	}
}
