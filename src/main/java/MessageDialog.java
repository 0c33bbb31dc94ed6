/*
 * Modal dialog with one line of text, taken from message.toString(), above an OK button that
 * closes it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageDialog extends Dialog implements ActionListener {

	Button ok;

	MessageDialog(Frame parent, String title, Object message) {
		// true makes the dialog modal, so it blocks input to parent while it is shown.
		super(parent, title, true);
		
		Container center = new Panel();
		center.add(new Label(message.toString()));
		add(center, BorderLayout.CENTER);
		
		Container south = new Panel();
		ok = new Button("OK");
		ok.addActionListener(this);
		south.add(ok);
		add(south, BorderLayout.SOUTH);

		pack();
	}

	//OKを押したときの処理
	public void actionPerformed(ActionEvent e) {
		dispose();
	}

	//表示
	public void show() {
		// Beeps before the modal show, which blocks the caller until OK disposes the dialog.
		Toolkit.getDefaultToolkit().beep();
		super.show();
	}

}
