/**
 * A cell addressed [row][col]; (-1, -1) is a pass.
 */
public class Position {
	/**
	 * Holds -1 together with col for a pass; otherwise a 0-based board index.
	 */
	public int row;
	public int col;

	//隣のマスへの8方向。後半の4つは前半の4つの逆向き
	public static final Position[] DIRECTION = {
		new Position(0, 1), new Position(1, 1), new Position(1, 0), new Position(1, -1),
		new Position(0, -1), new Position(-1, -1), new Position(-1, 0), new Position(-1, 1)
	};

	public Position(int row, int col) {
		this.row = row;
		this.col = col;
	}
}
