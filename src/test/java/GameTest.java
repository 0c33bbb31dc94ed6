/*
 * Plays whole games on a 4x4 ViewBoard between a scripted 'o' player and Enemy(2), with a Judge
 * watching. The tests check that the board ends finished and that the verdict matches the piece
 * count. emptyAtFirstPut shows who moved first: it is 12 when 'o' starts and 11 when the computer
 * has already placed a piece.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest {

	//最初に置ける場所に置く'o'
	static class FirstMovePlayer implements Player {
		Board board;
		String result = "";
		int emptyAtFirstPut = -1;

		public void watch(Board b) { board = b; }
		public char getUsingChar() { return 'o'; }
		public void win() { result = "win"; }
		public void lose() { result = "lose"; }
		public void draw() { result = "draw"; }

		public Position put() {
			// -1 marks the value as unset, so only the first turn is recorded.
			if (emptyAtFirstPut < 0)
				emptyAtFirstPut = board.count(' ');
			for (int i = 0; i < board.getSize(); i++)
				for (int j = 0; j < board.getSize(); j++)
					if (board.canPut(i, j, 'o'))
						return new Position(i, j);
			return new Position(-1, -1);
		}
	}

	//Reverse.play()と同じ順に組み立てて最後まで実行する
	private static FirstMovePlayer play(ViewBoard board) {
		FirstMovePlayer you = new FirstMovePlayer();
		board.addPlayer(you);
		Enemy enemy = new Enemy(2);
		board.addPlayer(enemy);
		Judge judge = new Judge();
		judge.addPlayer(you);
		judge.addPlayer(enemy);
		board.addWatcher(judge);
		board.run();
		return you;
	}

	@Test(timeout = 10000)
	public void gameRunsToTheEndAndIsJudged() {
		ViewBoard board = new ViewBoard(4, 0, true);
		FirstMovePlayer you = play(board);
		assertTrue(board.finished());
		int score = board.count('o') - board.count('x');
		assertEquals(score > 0 ? "win" : score < 0 ? "lose" : "draw", you.result);
		assertEquals(12, you.emptyAtFirstPut);
	}

	@Test(timeout = 10000)
	public void comFirstMovesFirst() {
		// One 'x' move before the first turn for 'o' leaves 16 - 4 - 1 = 11 empty cells.
		assertEquals(11, play(new ViewBoard(4, 1, true)).emptyAtFirstPut);
	}
}
