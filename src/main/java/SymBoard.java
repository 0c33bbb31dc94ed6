/*
 * A board copy for the computer's look-ahead. evaluate runs a depth-limited minimax with cut-offs:
 * the side in usingChar maximises and 'o' minimises, and children builds one SymBoard per legal
 * move. Each board scores itself from the side of 'x', using piece count plus heavily weighted
 * counts of pieces judged hard or impossible to flip. It keeps the move that produced it in pos
 * and its best child in maxChild, which Enemy reads after the search.
 */
import java.util.Vector;

//先読み用の盤面。評価値の計算と探索を行う
public class SymBoard extends Board {
	/**
	 * State values that tell evaluate whether this level maximises or minimises.
	 */
	public static final int MAX = 0;
	public static final int MIN = 1;
	/**
	 * Scores for finished games, one step inside the int range, so they stay distinct from the
	 * Integer.MIN_VALUE and Integer.MAX_VALUE start values in evaluate.
	 */
	private static final int WIN = Integer.MAX_VALUE - 1;
	private static final int LOSE = Integer.MIN_VALUE + 1;

	private char usingChar;
	private Position pos = new Position(-1, -1);
	private SymBoard maxChild;
	/**
	 * Cells marked by cantReverseTable; rebuilt after every put.
	 */
	private boolean[][] cantReverse;

	public SymBoard(Board b, char point) {
		super(b);
		usingChar = point;
		cantReverse = cantReverseTable();
	}

	private boolean[][] cantReverseTable() {
		boolean[][] result = new boolean[size][size];
		int count = 0;
		// Repeats full passes until one marks nothing, because a new mark can let its neighbours
		// qualify in the next pass.
		while (count == 0) {
			count = 1;
			for (int i = 0; i < size; i++)
				for (int j = 0; j < size; j++) {
					if (result[i][j] || data[i][j] == ' ')
						continue;
					boolean b = true;
					// Each d is tested both forwards and backwards, covering the whole line
					// through the cell.
					for (int d = 0; d < Position.DIRECTION.length/2; d++) {
						char now = data[i][j];
						int dr = Position.DIRECTION[d].row; //x
						int dc = Position.DIRECTION[d].col; //y
						int nexti = i + dr;
						int nextj = j + dc;
						int preci = i - dr;
						int precj = j - dc;

						if (0 <= nexti && nexti < size && 0 <= nextj && nextj < size) {
							if (0 <= preci && preci < size && 0 <= precj && precj < size) {
								// A same-coloured, already marked neighbour on this line settles
								// the line.
								if (now == data[nexti][nextj] && result[nexti][nextj])
									continue;
								else if (now == data[preci][precj] && result[preci][precj])
									continue;

								//自分をたどっていく
								int tmpi = i;
								int tmpj = j;
								// Otherwise the line passes only if it holds no empty cell on
								// either side of the cell.
								while(0 <= tmpi && tmpi < size && 0 <= tmpj && tmpj < size) {
									if (data[tmpi][tmpj] == ' ') {
										b = false;
										break;
									}
									tmpi += dr;
									tmpj += dc;
								}
								//前にたどっていく
								tmpi = i;
								tmpj = j;
								while(0 <= tmpi && tmpi < size && 0 <= tmpj && tmpj < size) {
									if (data[tmpi][tmpj] == ' ') {
										b = false;
										break;
									}
									tmpi -= dr;
									tmpj -= dc;
								}
								if (!b)
									break;
								continue;
							}
						}
						// A line that leaves the board on one side of the cell cannot be flanked
						// across it. Every line through a corner is like this, so occupied corners
						// are marked in the first pass.
						b = true;
					}
					// Marked only if every line passed; count = 0 forces another pass.
					if (b) {
						result[i][j] = true;
						count = 0;
					}
				}
		}
		return result;
	}

	public Vector children(char op){
		Vector result = new Vector();
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++) {
				if (canPut(i, j, op)) {
					SymBoard child = new SymBoard(this, usingChar);
					child.put(i, j, op);
					result.addElement(child);
				}
			}
		// With no legal move, the list holds only this board, which stands for a pass so the
		// search can go on.
		if (result.isEmpty())
			result.add(this);
		return result;
	}

	/**
	 * Counts marked cells holding point as +1 and every other marked cell as -1.
	 */
	private int countCantReverse(char point) {
		int count = 0;
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				if (cantReverse[i][j])
					if (data[i][j] == point)
						count++;
					else
						count--;
		return count;
	}

	/**
	 * Counts pieces of point for which, on every line, either one side reaches the edge through
	 * same-coloured pieces or both sides end on an opposing piece. A side ending on an empty cell,
	 * trace value 2, disqualifies the piece.
	 */
	private int countCantReverseSoon(char point) {
		int count = 0;
		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++)
				if (data[i][j] == point) {
					boolean b = true;
					for (int d = 0; d < Position.DIRECTION.length/2; d++) {
						int dr = Position.DIRECTION[d].row; //x
						int dc = Position.DIRECTION[d].col; //y
						int sq1 = trace(i, j, dr, dc);
						int sq2 = trace(i, j, -dr, -dc);
						if (sq1 == 0 || sq2 == 0)
							continue;
						else if (sq1 == 1 && sq2 == 1)
							continue;
						b = false;
						break;
					}
					if (b == true)
						count++;
				}
		return count;
	}

	/**
	 * border is the value the calling level already holds. A MAX level returns as soon as a child
	 * reaches it, and a MIN level as soon as a child falls to it, because the caller would not
	 * choose this branch.
	 */
	public int evaluate(int depth, int state, int border){
		int eval = evaluateMyself();
		if (depth == 0 || eval == WIN || eval == LOSE || finished())
			return eval;

		if (state == MAX) {
			int result = Integer.MIN_VALUE;
			Vector c = children(usingChar);
			for (int i = 0; i < c.size(); i++) {
				SymBoard b = (SymBoard)c.elementAt(i);
				// depth drops only on the MIN level, so it counts pairs of moves.
				int tmp = b.evaluate(depth, MIN, result);
				if (result < tmp){
					result = tmp;
					// Only MAX levels record maxChild, which Enemy reads from the root.
					maxChild = b;
				}
				if (border <= tmp)
					return tmp;		//最小選好の枝刈り
			}
			return result;
		} else {
			int result = Integer.MAX_VALUE;
			Vector c = children('o');
			for (int i = 0; i < c.size(); i++) {
				int tmp = ((SymBoard)c.elementAt(i)).evaluate(depth-1, MAX, result);
				if (tmp < result)
					result = tmp;
				if (tmp <= border)
					return tmp;		//最大選好の枝刈り
			}
			return result;
		}
	}

	private int evaluateMyself() {
		int score = count('x') - count('o');
		int cb = countCantReverseSoon('x') - countCantReverseSoon('o');
		// countCantReverse already nets one colour against the other, so this difference is twice
		// the marked-'x' surplus. For example, 3 marked 'x' and 1 marked 'o' give 2 - (-2) = 4,
		// worth 4 * 4096 = 16384.
		int c = countCantReverse('x') - countCantReverse('o');
		final int PIECE = 1;
		final int SOON = 64*PIECE;
		// The weights rank unflippable pieces above those judged hard to flip, and those above raw
		// piece count.
		final int CANT = 64*64*PIECE;
		if (!(finished()))
			return score + SOON*cb + CANT*c;
		else {
			// A finished board is scored only by its result.
			if (score == 0)	return 0;
			return (score < 0)?LOSE:WIN;
		}
	}

	public SymBoard getMaxChild() {
		return maxChild;
	}

	public Position getPosition(){
		return pos;
	}

	/**
	 * Records the move before making it, so a child's getPosition() returns the move that produced
	 * it, and marks the unturnable pieces again on the board after it.
	 */
	public void put(int row, int col, char op) {
		pos = new Position(row, col);
		super.put(row, col, op);
		cantReverse = cantReverseTable();
	}

	/**
	 * Walks from (i, j) along (dr, dc) over pieces matching (i, j). It returns 0 if the walk
	 * leaves the board, 1 if it meets a different piece and 2 if it meets an empty cell.
	 */
	private int trace(int i, int j, int dr, int dc) {
		int ti = i + dr;
		int tj = j + dc;
		if (ti < 0 || ti >= size || tj < 0 || tj >= size)
			return 0;

		while (true) {
			if (data[ti][tj] == ' ')
				return 2;
			if (data[ti][tj] != data[i][j])
				return 1;
			ti += dr;
			tj += dc;
			if (ti < 0 || ti >= size || tj < 0 || tj >= size)
				return 0;
		}
	}
}
