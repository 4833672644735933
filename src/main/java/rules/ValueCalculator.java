/*
 * Scores each of the nine small blocks into result. A block scores 100 or -100 when comp or enemy
 * holds a full line from wins. Otherwise it scores 50, -50 or 70 for a computer, enemy or mutual
 * two-of-three threat, and 0 when there is none. The arrays are kept by reference, so calculate
 * writes into the caller's result and bigBoard, and a decided block also gets all nine of its
 * bigBoard cells set to 1.
 */
package rules;

public class ValueCalculator{

	final int[][] comp;
	final int[][] enemy;
	final int[][] result;
	final int[][] board;
	final int[] wins;
	final int[][] bigBoard;
	
	public void calculate() {
		for (int i = 0 ; i  < 3 ; i++) {
			for (int j = 0 ; j < 3 ; j++) {
				result[i][j] = getValue(i,j);
			}
		}
	}
	
	public ValueCalculator(int[][] comp, int[][] enemy, int[][] result,
			int[][] board, int[] wins, int[][] bigBoard) {
		this.bigBoard = bigBoard;
		this.comp = comp;
		this.enemy = enemy;
		this.result = result;
		this.board = board;
		this.wins = wins;		
	}

	private int getValue(int i, int j) {
		if (isWinOrLoose(i,j) == 1) {
			for (int x = 0 ; x < 3 ; x++) {
				for (int y = 0 ; y < 3 ; y++) {
					bigBoard[i*3+x][j*3+y] = 1;
				}	
			}
			return 100;
			
		}
		if (isWinOrLoose(i,j) == -1) {
			for (int x = 0 ; x < 3 ; x++) {
				for (int y = 0 ; y < 3 ; y++) {
					bigBoard[i*3+x][j*3+y] = 1;
				}	
			}
			return -100;
		
		}
		if (isPartialWinLoose(i,j) == 1) {
			return 50;
		}
		if (isPartialWinLoose(i,j) == -1) {
			return -50;
		}
		if (isPartialWinLoose(i,j) == 2) {
			return 70;
		}
		return 0;
	}

	private int isWinOrLoose(int i, int j) {
		for (int k = 0 ; k < wins.length ; k++) {
			// For each line in wins order the computer is tested before the enemy, so the first
			// line held by either side decides the block.
			if (comp[i][j] % wins[k] == 0) return 1;
			if (enemy[i][j] % wins[k] == 0) return -1;
		}
		return 0;
	}

	private int isPartialWinLoose(int i, int j) {
		int r = 0;
		if (	checkPartialComp(i,j,board[0][0], board[0][1],board[0][2]) ||
				checkPartialComp(i,j,board[1][0], board[1][1],board[1][2]) ||
				checkPartialComp(i,j,board[2][0], board[2][1],board[2][2]) ||
				checkPartialComp(i,j,board[0][0], board[1][0],board[2][0]) ||
				checkPartialComp(i,j,board[0][1], board[1][1],board[2][1]) ||
				checkPartialComp(i,j,board[0][2], board[1][2],board[2][2]) ||
				checkPartialComp(i,j,board[0][0], board[1][1],board[2][2]) ||
				checkPartialComp(i,j,board[0][2], board[1][1],board[2][0])) r = 1;

		if (	checkPartialEnemy(i,j,board[0][0], board[0][1],board[0][2]) ||
				checkPartialEnemy(i,j,board[1][0], board[1][1],board[1][2]) ||
				checkPartialEnemy(i,j,board[2][0], board[2][1],board[2][2]) ||
				checkPartialEnemy(i,j,board[0][0], board[1][0],board[2][0]) ||
				checkPartialEnemy(i,j,board[0][1], board[1][1],board[2][1]) ||
				checkPartialEnemy(i,j,board[0][2], board[1][2],board[2][2]) ||
				checkPartialEnemy(i,j,board[0][0], board[1][1],board[2][2]) ||
				checkPartialEnemy(i,j,board[0][2], board[1][1],board[2][0])) {
					// r becomes 2 only when both sides have an open two-of-three line, which
					// getValue maps to 70; an enemy threat alone gives -1.
					if (r == 1) r = 2;
					else r = -1;
		}
					
			
		return r;
	}

	/**
	 * ii, jj and kk are the three cell values of a line. Each branch asks whether comp holds one
	 * pair while enemy lacks the remaining cell; e.g. with values 2, 3 and 5, comp 6 and enemy 7
	 * pass the first branch because 6 % 6 == 0 and 7 % 5 != 0.
	 */
	private boolean checkPartialComp(int i, int j, int ii, int jj, int kk) {
		if (comp[i][j] % (ii * jj) == 0  && enemy[i][j] % kk != 0) {
			return true;
		}
		if (comp[i][j] % (ii * kk) == 0  && enemy[i][j] % jj != 0) {
			return true;
		}
		if (comp[i][j] % (kk * jj) == 0  && enemy[i][j] % ii != 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same tests as checkPartialComp with the roles of enemy and comp swapped.
	 */
	private boolean checkPartialEnemy(int i, int j, int ii, int jj, int kk) {
		if (enemy[i][j] % (ii * jj) == 0  && comp[i][j] % kk != 0) {
			return true;
		}
		if (enemy[i][j] % (ii * kk) == 0  && comp[i][j] % jj != 0) {
			return true;
		}
		if (enemy[i][j] % (kk * jj) == 0  && comp[i][j] % ii != 0) {
			return true;
		}
		return false;
	}
	
}
