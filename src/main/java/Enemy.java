//コンピュータの敵
public class Enemy implements Player {
	private Board theBoard;
	private boolean finished = false;
	/**
	 * Look-ahead depth for SymBoard.evaluate; each unit covers one own move and one reply.
	 */
	private int depth = 1;
	
	public Enemy(int depth) {
		this.depth = depth;
	}

	public void draw() {
		finished = true;
	}

	public char getUsingChar() {
		return 'x';
	}

	public void lose() {
		finished = true;
	}

	//敵のターン。置き場所を返す
	public Position put() {
		if (finished)
			return new Position(-1, -1);
		
		// Searches a copy of the last watched board. With no legal move, the copy itself is the
		// best child, and its position (-1, -1) is returned as a pass.
		SymBoard sim = new SymBoard(theBoard, getUsingChar());
		sim.evaluate(depth, SymBoard.MAX, Integer.MAX_VALUE);
		return sim.getMaxChild().getPosition();
	}

	public void watch(Board b) {
		theBoard = b;
	}

	public void win() {
		finished = true;
	}

}
