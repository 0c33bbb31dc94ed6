/*
 * Holds a square grid of ' ', 'o' and 'x' cells and applies the flanking rule of the game. A move
 * is legal when, walking from an empty cell along some entry of Position.DIRECTION, one or more
 * opposing pieces are followed by a piece of the mover. put turns every such run. ViewBoard uses
 * these checks as the live game and SymBoard for look-ahead copies.
 */
import java.util.Vector;

public class Board {
	protected int size = 3;
	protected char[][] data;	//空白は' ', 敵は'x'で味方は'o'

	public Board() {
	}

	/**
	 * Fills every cell with ' '; callers then place the starting pieces.
	 */
	public Board(int size) {
		this.size = size;
		data = new char[size][size];
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				data[i][j] = ' ';
	}

	/**
	 * Copies cell by cell into a new array, so later moves on either board leave the other
	 * unchanged.
	 */
	public Board(Board obj) {
		size = obj.getSize();
		data = new char[size][size];
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				data[i][j] = obj.ref(i, j);
	}

	//引数の駒が置ける場所があるか
	public boolean canPut(char op) {
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				if (canPut(i, j, op))
					return true;
		return false;
	}

	//boolean canPut(int, int, char)
	//指定した場所に引数の駒を置けるかどうかを返す。
	public boolean canPut(int row, int col, char op) {
		// Only empty cells are playable.
		if (data[row][col] != ' ')
			return false;

		for (int d = 0; d < Position.DIRECTION.length; d++) {
			int i = row;
			int j = col;
			int dr = Position.DIRECTION[d].row;
			int dc = Position.DIRECTION[d].col;

			// Stays false if the first step already meets op, so an own piece right next to the
			// cell, with nothing between, does not count.
			boolean canReverse = false;
			while (true) {
				i += dr;
				j += dc;
				if (i < 0 || size <= i || j < 0 || size <= j) {
					canReverse = false;
					break;
				}
				if (data[i][j] == ' ') {
					canReverse = false;
					break;
				}
				// Meeting an own piece ends the walk; canReverse is true here only if at least one
				// opposing piece came before it.
				if (data[i][j] == op)
					break;
				canReverse = true;
			}

			if (canReverse)
				return true;
		}

		return false;
	}

	//boolean canPut(Position, char)
	//指定した場所に引数の駒を置けるかどうかを返す。
	public boolean canPut(Position pos, char op) {
		return canPut(pos.row, pos.col, op);
	}

	public int count(char point) {
		int count = 0;
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				if (data[i][j] == point)
					count++;
		return count;
	}

	public boolean finished() {
		// The game ends at once when the board is full or a side has no pieces. Otherwise it ends
		// only when neither 'o' nor 'x' can move, so a side that must pass keeps the game going.
		if (count(' ') <= 0 || count('o') <= 0 || count('x') <= 0)
			return true;
		if (canPut('o') || canPut('x'))
			return false;
		return true;
	}

	public int getSize() {
		return size;
	}

	public void put(int row, int col,char op) {
		try {
			// An occupied cell is reported and left as it is, with nothing flipped.
			if (data[row][col] != ' ') {
				System.out.println(new StringBuffer("Can't put: [").append(row).append(", ").append(col).append("]").toString());
				return;
			}
			data[row][col] = op;
		} catch(ArrayIndexOutOfBoundsException e) {
			System.out.println(new StringBuffer("Can't put: [").append(row).append(", ").append(col).append("]").toString());

		}

		for (int d = 0; d < Position.DIRECTION.length; d++) {
			int i = row;
			int j = col;
			int dr = Position.DIRECTION[d].row;
			int dc = Position.DIRECTION[d].col;
			// Collects opposing pieces in this direction and is emptied if the walk hits the edge
			// or an empty cell first, so only bounded runs flip. For example, 'o' at (2,0) with
			// 'x' at (2,1) and 'o' at (2,2) collects (2,1) along the row and turns it to 'o'.
			Vector target = new Vector();
			while (true) {
				i += dr;
				j += dc;
				if (i < 0 || size <= i || j < 0 || size <= j) {
					target = new Vector();
					break;
				}
				if (data[i][j] == ' ') {
					target = new Vector();
					break;
				}
				if (data[i][j] == op)
					break;

				target.addElement(new Position(i, j));
			}

			for (int k = 0; k < target.size(); k++) {
				Position pos = (Position)target.elementAt(k);
				data[pos.row][pos.col] = op;
			}
		}
	}

	public void put(Position pos, char op) {
		put(pos.row, pos.col, op);
	}

	/**
	 * Out-of-range coordinates are printed and answered as ' ', so callers see off-board cells as
	 * empty.
	 */
	public char ref(int row, int col) {
		try {
			return data[row][col];
		} catch(ArrayIndexOutOfBoundsException e) {
			System.out.println(new StringBuffer("Can't ref: [").append(row).append(", ").append(col).append("]").toString());
			return ' ';
		}
	}

}
