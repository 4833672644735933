/*
 * Picks a cell that adds a computer mark to a line the computer has started and the enemy has not
 * touched. isRuleApply asks check about each open block in row-major order and turns the first
 * cell found into 9x9 coordinates. applyRule marks that cell in bigBoard and in the block's comp
 * product.
 */
package rules;

import java.util.LinkedList;

public class TryToMarkSecond extends Rule {
	
	private static class Points {
		int i;
		int j;

		public Points(int i, int j) {
			super();
			this.i = i;
			this.j = j;
		}
	}

	
	
	public TryToMarkSecond(int[][] bigBoard, int[][] comp, int[][] enemy,
			int[][] result, int[][] board) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
		
	}

	@Override
	public boolean isRuleApply() {
		for (int i = 0 ; i  < 3 ; i++) {
			for (int j = 0 ; j < 3 ; j++) {
				if (result[i][j] == 100 || result[i][j] == -100) continue;
				Points c = check(i,j);
				if (c != null) {
					this.i = i*3+c.i;
					this.j = j*3+c.j;
					return true;
				}
			}
		}
		
		return false;
	}

	private Points check(int ii, int jj) {
		for (int i = 0 ; i < wins.length ; i++) {
			LinkedList<Points> primes = new LinkedList<>();
			for (int j = 0 ;j < 3 ; j++) {
				for (int k = 0 ; k < 3 ; k ++) {
					// A cell belongs to line i when its board value divides wins[i]; the later
					// primes.get calls assume at least three such cells and otherwise throw
					// IndexOutOfBoundsException.
					if (wins[i] % board[j][k] == 0) {
						primes.add(new Points(j,k));
					}
				}
			}
			boolean found = false;
			for (int z = 0 ; z < 3 ; z++) {
				Points p = primes.get(z);
				if (enemy[ii][jj] % board[p.i][p.j] == 0) {
					found = true;
				}
			}
			
			if (!found) {
				for (int z = 0 ; z < 3 ; z++) {
					Points p = primes.get(z);
					if (comp[ii][jj] % board[p.i][p.j] == 0) {
						found = true;
					}
				}
			} else {
				// A line with any enemy cell is dropped; any other line survives only if comp owns
				// at least one of its cells.
				found = false;
			}
			if (found) {
				for (int z = 0 ; z < 3 ; z++) {
					Points p = primes.get(z);
					if (comp[ii][jj] % board[p.i][p.j] != 0) {
						// Returns the line's first cell in row-major order that the computer has
						// not taken; a line the computer already fills yields nothing, and the
						// next line is tried.
						return p;
					}
				}
			}
			
		}
		
		return null;
	}

	@Override
	public void applyRule() {	
		
		System.out.println(i + " " + j);
			
		bigBoard[i][j] = 1;
		comp[i/3][j/3] *= board[i%3][j%3];
		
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
