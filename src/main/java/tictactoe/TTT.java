/*
 * Plays a rule-based tic-tac-toe opponent on a 9x9 board split into nine 3x3 sub-boards. Each
 * opponent move is marked in bigBoard and folded into a per-sub-board product of cell primes.
 * run() then lets ValueCalculator work on the shared arrays and asks an ordered list of rules for
 * a reply. Every rule gets the same array references, so later moves build on the same state.
 */
package tictactoe;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.Random;

import rules.MarkCornerAfterCenter;
import rules.MarkPotentialSecondShot;
import rules.MarkPotentialSecondShot1;
import rules.MarkSideAfterCenterAndCorner;
import rules.MarkSideIfOpponentHasMiddle;
import rules.Result;
import rules.Rule;
import rules.Rule0OpWin;
import rules.Rule100RandomMarker;
import rules.Rule101MarkMiddle;
import rules.Rule1Win;
import rules.Rule2Stop;
import rules.Rule6StopEnemyLevel2;
import rules.Rule7HitLevel2;
import rules.Rule99Hit;
import rules.StopSingleCell;
import rules.ValueCalculator;

public class TTT implements Serializable {

	private static final long serialVersionUID = 1L;

	// is one if no marks yet enemy[r][c] is a product of marks in cell r,c
	// 2,3,5,7,11,13 prime no fast devide based on one result
	int enemy[][] = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	/**
	 * Same layout as enemy; this class never writes it, only ValueCalculator and the rules receive
	 * it.
	 */
	int comp[][] = { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
	
	/**
	 * 9x9 cell grid where 1 marks an opponent move; print() counts these cells.
	 */
	int bigBoard[][] = new int[9][9];
	
	// may help to localize what pieces make board value
	int board[][] = { { 2, 3, 5 }, { 7, 11, 13 }, { 17, 19, 23 } };

	// products of the board primes along each winning line
	private int wins[] = {
			// rows
			30,
			1001,
			7429,
			// cols
			238,
			627,
			1495,
			// diagonals
			506,
			935
	};
	int result[][] = new int[3][3];
	
	
	/**
	 * Plays one opponent move at big-board cell (1,1), which is cell (1,1) of sub-board (0,0),
	 * prime 11.
	 */
	public static void main(String[] s) throws IOException {
		TTT t = new TTT();
		t.nextMove(1, 1);
		t.print();
		System.out.println();
		t.print();
	}

	public Result run() {
		// Because a sub-board product multiplies distinct primes, it is divisible by a wins entry
		// only when all three cells of that line are marked, for example 2*3*5=30 for the top row.
		new ValueCalculator(comp, enemy, result, board, wins, bigBoard ).calculate();

		LinkedList<Rule> rules = new LinkedList<>();
		rules.add(new Rule0OpWin(bigBoard, comp, enemy, result, board));
		rules.add(new Rule1Win(bigBoard, comp, enemy, result, board));
		rules.add(new Rule2Stop(bigBoard, comp, enemy, result, board));
		rules.add(new Rule6StopEnemyLevel2(bigBoard, comp, enemy, result, board));
		rules.add(new Rule7HitLevel2(bigBoard, comp, enemy, result, board));
		rules.add(new Rule99Hit(bigBoard, comp, enemy, result, board));
		rules.add(new StopSingleCell(bigBoard, comp, enemy, result, board));
		rules.add(new MarkSideAfterCenterAndCorner(bigBoard, comp, enemy, result, board));
		rules.add(new MarkCornerAfterCenter(bigBoard, comp, enemy, result, board));
		
		rules.add(new MarkSideIfOpponentHasMiddle(bigBoard, comp, enemy, result, board));
		rules.add(new Rule101MarkMiddle(bigBoard, comp, enemy, result, board));

		
		rules.add(new MarkPotentialSecondShot(bigBoard, comp, enemy, result, board));
		rules.add(new MarkPotentialSecondShot1(bigBoard, comp, enemy, result, board));
		rules.add(new Rule100RandomMarker(bigBoard, comp, enemy, result, board));

		// List order sets priority: only the first rule whose isRuleApply() holds is applied, and
		// the rest are skipped.
		for (int i = 0; i < rules.size(); i++) {

			Rule r = rules.get(i);
			if (r.isRuleApply()) {
				r.applyRule();
				print();
				System.out.println(r);
				return r.getResult();
			}
		}
		// Reached when no rule applies.
		return null;
	}

	void print() {
		int count = 0;
		System.out.println("big board");
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				System.out.print(bigBoard[i][j] + " ");
				if (bigBoard[i][j] == 1)
					count++;
			}
			System.out.println(" ");
		}
		System.out.println("comp");
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				System.out.print(comp[i][j] + " ");
			}
			System.out.println();
		}
		System.out.println("enemy");
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				System.out.print(enemy[i][j] + " ");
			}
			System.out.println();
		}
		System.out.println("result");
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				System.out.print(result[i][j] + " ");
			}
			System.out.println();
		}
		System.out.println(" " + count);
		
	}

	public Result nextMove(int r, int c) {

		bigBoard[r][c] = 1;
		// For move (4,5), sub-board (1,1) is multiplied by board[1][2]=13.
		enemy[r/3][c/3] = enemy[r/3][c/3]*board[r%3][c%3];
		print();
		return run();
	}

	public void checkEnemy(int r, int c) {

	}

	static Random rand = new Random();

	/**
	 * Plays up to 1000 games of at most 200 random opponent moves each.
	 */
	public static  void maina(String[] s)
	{
		for (int i=0;i<1000;i++){
			TTT ttt = new TTT();
			for(int k = 0;k<200; k++)
			{
				int free = 0;
				for (int x = 0; x < 9; x++) {
					for (int y = 0; y < 9; y++) {
						if (ttt.bigBoard[x][y] != 1)
							free++;
					}
				}
				// The retry loop below needs at least one free cell, or it would never end.
				if (free == 0) break;
				int i1 = 0;
				do{
					i1 = Math.abs(rand.nextInt())%81;
				} while (ttt.bigBoard[i1/9][i1%9] == 1);
				
				Result r = ttt.nextMove(i1/9, i1%9);
				System.out.println(r);
				// A win ends the whole run, while a loss ends only the current game.
				if (r.win) return;
				if (r.loose) break;
			}
		}
	}
	
}
