/*
 * Carries a rule's chosen 9x9 cell, win and loss flags and a per-board outcome grid. toString
 * prints state row by row, each value preceded by a space, and ends with a blank line.
 */
package rules;

public class Result {
	public int i;
	public int j;
	public boolean win;
	public boolean loose;
	public int[][] state = new int[3][3];

	@Override
	public String toString() {
		String s = "";
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				s = s + " " + state[i][j];
			}
			s = s + "\n";
		}
		s = s + "\n";
		return s;
	}
}
