/*
 * Plays positions through TTT.nextMove, which takes the opponent's big-board cell, marks it, marks
 * the computer's answer and returns it in a Result with win, loss and sub-board owners. Big-board
 * cell (i, j) lies in sub-board (i / 3, j / 3), whose comp or enemy product gains the prime
 * board[i % 3][j % 3]. Tests seed these products directly, and System.out is captured so that
 * main's output can be checked.
 */
package tictactoe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rules.Result;

public class TTTTest {

	PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void capture() {
		System.setOut(new PrintStream(printed));
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	@Test
	public void mainPrintsTheAnswerToTheOpening() throws Exception {
		TTT.main(new String[0]);
		String s = printed.toString();
		assertTrue(s.contains("rules.MarkSideIfOpponentHasMiddle@"));
		assertTrue(s.endsWith("comp\n2 1 1 \n1 1 1 \n1 1 1 \nenemy\n11 1 1 \n1 1 1 \n1 1 1 \nresult\n0 0 0 \n0 0 0 \n0 0 0 \n 2\n"));
	}

	@Test
	public void nextMoveMarksAFreeCellForTheComputer() {
		TTT t = new TTT();
		Result r = t.nextMove(4, 4);
		assertFalse(r.i == 4 && r.j == 4);
		assertEquals(1, t.bigBoard[r.i][r.j]);
		// comp starts at 1, so after one mark it equals that cell's prime.
		assertEquals(t.board[r.i % 3][r.j % 3], t.comp[r.i / 3][r.j / 3]);
		assertFalse(r.win || r.loose);
	}

	@Test
	public void completingALineOfSubBoardsIsAWin() {
		TTT t = new TTT();
		t.comp[0][0] = 30;
		t.comp[0][1] = 30;
		t.comp[0][2] = 2 * 3;
		// The computer takes prime 5 at (0, 8), which turns 2 * 3 into 30 and completes the top
		// row of sub-boards.
		Result r = t.nextMove(8, 8);
		assertTrue(r.win);
		assertFalse(r.loose);
		assertEquals(0, r.i);
		assertEquals(8, r.j);
		assertArrayEquals(new int[] { 1, 1, 1 }, r.state[0]);
	}

	@Test
	public void theOpponentsLineOfSubBoardsIsALossWithNoMark() {
		TTT t = new TTT();
		t.enemy[0][0] = 30;
		t.enemy[0][1] = 30;
		t.enemy[0][2] = 2 * 3;
		// Here the opponent gets the 5, completing its row, so the result holds -1 for both
		// coordinates and comp stays unchanged.
		Result r = t.nextMove(0, 8);
		assertTrue(r.loose);
		assertFalse(r.win);
		assertEquals(-1, r.i);
		assertEquals(-1, r.j);
		assertArrayEquals(new int[] { -1, -1, -1 }, r.state[0]);
		for (int i = 0; i < 3; i++) {
			assertArrayEquals(new int[] { 1, 1, 1 }, t.comp[i]);
		}
	}

	@Test(timeout = 10000)
	public void selfPlayGoesOnAfterAGameWithoutAWin() {
		// the first game of this seed fills the board and nobody wins
		TTT.rand = new Random(0);
		// The timeout fails the test if self-play never returns.
		TTT.maina(null);
	}

	@Test
	public void openingMoves() {
		TTT t = new TTT();
		Result r = t.nextMove(1, 1);
		assertEquals(0, r.i);
		assertEquals(0, r.j);

		t = new TTT();
		r = t.nextMove(0, 0);
		assertEquals(1, r.i);
		assertEquals(1, r.j);
	}

	@Test
	public void blocksTheOpponent() {
		// two in a line in a sub-board
		TTT t = new TTT();
		t.nextMove(0, 0);
		// The opponent now holds 2 and 17, so the computer takes 7 between them at (1, 0).
		Result r = t.nextMove(2, 0);
		assertEquals(1, r.i);
		assertEquals(0, r.j);

		// the third sub-board of the opponent's line, before its own partial one
		t = new TTT();
		t.enemy[0][0] = 30;
		t.enemy[0][1] = 30;
		t.enemy[0][2] = 2;
		t.comp[2][2] = 2 * 3;
		// The opponent's new 3 threatens its row of sub-boards, so the expected answer blocks at 5
		// instead of completing the computer's 2 * 3.
		r = t.nextMove(0, 7);
		assertEquals(0, r.i);
		assertEquals(8, r.j);
		assertFalse(r.loose);

		// not in a sub-board the opponent has just won
		t = new TTT();
		t.enemy[0][0] = 2 * 3 * 7;
		// The opponent's 5 makes 2 * 3 * 5 * 7, which wins that sub-board, so the expected answer
		// is the centre of the top-middle one.
		r = t.nextMove(0, 2);
		assertEquals(1, r.i);
		assertEquals(4, r.j);
	}

	@Test
	public void noMoveIsLeftAfterTheLastSubBoard() {
		// every sub-board won by one side, no line of them
		int[] owner = { 1, -1, 1, 1, -1, -1, -1, 1, 1 };
		TTT t = new TTT();
		for (int b = 0; b < 9; b++) {
			if (owner[b] == 1)
				t.comp[b / 3][b % 3] = 30;
			else
				t.enemy[b / 3][b % 3] = 30;
		}
		t.enemy[2][0] = 2 * 3;
		// Prime 5 makes the bottom-left sub-board 30, so all nine are owned with no line and the
		// result is -1, -1.
		Result r = t.nextMove(6, 2);
		assertEquals(-1, r.i);
		assertEquals(-1, r.j);
		assertFalse(r.win || r.loose);
	}

	@Test
	public void completesItsOwn() {
		// a sub-board, before blocking the opponent in another
		TTT t = new TTT();
		t.comp[1][1] = 2 * 3;
		t.enemy[0][0] = 2 * 3;
		Result r = t.nextMove(8, 8);
		assertEquals(3, r.i);
		assertEquals(5, r.j);
		assertEquals(1, r.state[1][1]);
		// The centre was never marked, yet closing the sub-board sets it to 1.
		assertEquals(1, t.bigBoard[4][4]);

		// the last partial sub-board of a line that holds one won sub-board
		t = new TTT();
		t.comp[0][0] = 30;
		t.comp[0][1] = 2 * 3;
		t.comp[0][2] = 2 * 3;
		r = t.nextMove(8, 8);
		assertEquals(0, r.i);
		assertEquals(8, r.j);
	}
}
