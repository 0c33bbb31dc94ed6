/*
 * Unit tests for Board's move rules: whether a placement is legal, which runs of pieces a move
 * turns, and when a game counts as over. Boards come either from ViewBoard's starting layout or
 * from text rows through board(), which EnemyTest also uses.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BoardTest {

	//'.'は空白
	static Board board(String... rows) {
		// The size comes from the row count, so the grid is square and each row string must be at
		// least that long.
		Board b = new Board(rows.length);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < rows.length; j++)
				b.data[i][j] = rows[i].charAt(j) == '.' ? ' ' : rows[i].charAt(j);
		return b;
	}

	@Test
	public void canPutNeedsAnEmptyCellAndAFlank() {
		Board b = new ViewBoard(4, 0, true);
		assertTrue(b.canPut(0, 1, 'o'));
		assertFalse(b.canPut(1, 1, 'o'));
		assertFalse(b.canPut(0, 0, 'o'));

		b = board(".oxo", "....", "....", "....");
		assertFalse(b.canPut(0, 0, 'o'));
		assertTrue(b.canPut(0, 0, 'x'));
	}

	@Test
	public void putTurnsOnlyClosedRuns() {
		Board b = board(
			"ox.x",
			".xx.",
			"..o.",
			"....");
		// Here (0,1) 'x' is closed by (0,0) 'o', and (1,2) 'x' by (2,2) 'o', so both turn. The
		// diagonal toward (2,0) ends on an empty cell, and (0,3) ends at the edge, so those stay
		// 'x'.
		b.put(0, 2, 'o');
		assertEquals('o', b.ref(0, 2));
		assertEquals('o', b.ref(0, 1));
		assertEquals('o', b.ref(1, 2));
		assertEquals('x', b.ref(1, 1));
		assertEquals('x', b.ref(0, 3));
	}

	@Test
	public void finishedWhenFullOneSideGoneOrNoMoves() {
		assertFalse(new ViewBoard(4, 0, true).finished());
		assertTrue(board("oxox", "xoxo", "oxox", "xoxo").finished());
		assertTrue(board("xx..", "x...", "....", "....").finished());
		assertTrue(board("o...", "....", "....", "...x").finished());
	}
}
