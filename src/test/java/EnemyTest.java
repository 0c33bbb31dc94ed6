/*
 * Tests for the computer player Enemy and its search board SymBoard. Each move test gives Enemy(2)
 * a board through watch() and reads its reply from put(), which returns (-1, -1) when 'x' has no
 * legal cell. The last two tests call SymBoard.evaluate directly and expect at least 4096 once
 * pieces become unturnable.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class EnemyTest {

	private static Position move(Board b) {
		Enemy enemy = new Enemy(2);
		enemy.watch(b);
		return enemy.put();
	}

	@Test
	public void putsWhereXCanGo() {
		Board b = new ViewBoard(8, 0, true);
		assertTrue(b.canPut(move(b), 'x'));
	}

	@Test
	public void takesAWinningMove() {
		Position p = move(BoardTest.board(
			"....",
			"xoo.",
			"..x.",
			"...."));
		// 'x' at (1,3) closes both 'o' pieces against (1,0), which leaves no 'o' at all.
		assertEquals(1, p.row);
		assertEquals(3, p.col);
	}

	@Test
	public void passesWithNoMove() {
		Position p = move(BoardTest.board("ox..", "....", "....", "...."));
		assertEquals(-1, p.row);
		assertEquals(-1, p.col);
	}

	@Test
	public void evaluationCountsPiecesThatCantBeTurned() {
		Board b = BoardTest.board(
			"x...",
			".xo.",
			".ox.",
			"....");
		assertTrue(new SymBoard(b, 'x').evaluate(0, SymBoard.MAX, Integer.MAX_VALUE) >= 4096);
	}

	@Test
	public void childIsEvaluatedAfterItsMove() {
		// The first child is 'x' at (0,0), which makes the top row unturnable.
		SymBoard corner = (SymBoard)new SymBoard(BoardTest.board(
			".ox.",
			"....",
			"..o.",
			"..x."), 'x').children('x').elementAt(0);
		assertTrue(corner.evaluate(0, SymBoard.MAX, Integer.MAX_VALUE) >= 4096);
	}
}
