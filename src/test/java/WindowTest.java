/*
 * Tests the AWT windows by finding components depth-first and firing ActionEvents at them
 * directly. BoardFrame.put() blocks until a legal cell is clicked. For that reason it runs on a
 * daemon thread, and the test polls until the thread is WAITING before it clicks. The second test
 * opens a game from Reverse's first button and waits for the message field to read "Your turn."
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.Vector;

import org.junit.Test;

//AWTの画面を開くのでディスプレイが必要
public class WindowTest {

	/**
	 * Each component is checked in getComponents() order and its nested children are visited right
	 * after it, so indexes follow that depth-first order.
	 */
	private static void collect(Container c, Class type, Vector out) {
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (type.isInstance(cs[i]))
				out.addElement(cs[i]);
			if (cs[i] instanceof Container)
				collect((Container)cs[i], type, out);
		}
	}

	private static Component find(Container c, Class type, int index) {
		Vector out = new Vector();
		collect(c, type, out);
		return (Component)out.elementAt(index);
	}

	private static void click(Component b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	private static void waitFor(Thread th) throws InterruptedException {
		// Polls in 10 ms steps until put() parks. If it never does, the test timeout ends the
		// wait.
		while (th.getState() != Thread.State.WAITING)
			Thread.sleep(10);
	}

	@Test(timeout = 10000)
	public void boardFrameTakesOnlyLegalClicks() throws Exception {
		final BoardFrame f = new BoardFrame(4, null, "test");
		f.watch(new ViewBoard(4, 0, true));
		final Position[] got = new Position[1];
		Thread game = new Thread() {
			public void run() { got[0] = f.put(); }
		};
		game.setDaemon(true);
		game.start();
		waitFor(game);
		TextField message = (TextField)find(f, TextField.class, 0);

		// Buttons: Pass, then the cells row by row
		click(find(f, Button.class, 1 + 0));
		assertEquals("You can't put there.", message.getText());
		click(find(f, Button.class, 0));
		assertEquals("You can put.", message.getText());
		assertEquals(Thread.State.WAITING, game.getState());

		click(find(f, Button.class, 1 + 1));
		game.join();
		assertEquals(0, got[0].row);
		assertEquals(1, got[0].col);

		game = new Thread() {
			public void run() { f.put(); }
		};
		game.setDaemon(true);
		game.start();
		waitFor(game);
		f.lose();
		assertEquals("You lost!", message.getText());
		// After lose(), even a legal cell is ignored, so the thread stays WAITING and the message
		// is kept. The sleep gives the click time to be handled.
		click(find(f, Button.class, 1 + 1));
		Thread.sleep(200);
		assertEquals(Thread.State.WAITING, game.getState());
		assertEquals("You lost!", message.getText());
		f.dispose();
	}

	@Test(timeout = 10000)
	public void playOpensAGame() throws Exception {
		Reverse r = new Reverse();
		click(find(r, Button.class, 0));
		BoardFrame game = null;
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++)
			if (frames[i] instanceof BoardFrame && frames[i].getTitle().equals("Reverse(8, A, You, 2)"))
				game = (BoardFrame)frames[i];
		assertNotNull(game);
		TextField message = (TextField)find(game, TextField.class, 0);
		while (!message.getText().equals("Your turn."))
			Thread.sleep(10);
		game.dispose();
		r.dispose();
	}
}
