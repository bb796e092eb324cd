package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Progress bar delegate that paints a black rounded outline on a white body. The completed part is
 * filled as one solid block in the bar's foreground color.
 */
class ProgressCallBarUI extends BasicProgressBarUI {	
	
	public ProgressCallBarUI() {
	}

	/**
	 * Returns the preferred size for the specified component. For ProgressBarUI
	 * delegates, this is the size required to fully display the progress bar.
	 */
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(330,20);
	}
	
	public void paint(Graphics graphics, JComponent c) {
					
				Graphics2D g2d = (Graphics2D) graphics;
				
				progressBar.getModel();
				int barRectX = 0;
				int barRectY = 0;
				int barRectWidth = progressBar.getWidth();
				int barRectHeight = progressBar.getHeight();
				
				Insets b = progressBar.getInsets(); // area for border
				barRectX += b.left;
				barRectY += b.top;
				// barRectX already holds b.left here, so both side insets are removed. For
				// example, width 330 with insets of 1 on each side leaves 328.
				barRectWidth -= (b.right + barRectX);
				barRectHeight -= (b.bottom + barRectY);
				
				// enabling anti aliasing
				Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
				g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				// backup old color				
				Color oldColor = g2d.getColor();
					
				// setting black color to draw border and round corner
				g2d.setColor(Color.BLACK);
					
				// size of round rectangular bar
				int wid = c.getWidth();
				int hei = c.getHeight();
					
				// Width and height are reduced by one so the one-pixel outline stays inside the
				// component.
				g2d.drawRoundRect(0, 0, wid - 1, hei - 1,10,10);
				g2d.setColor(Color.white);
				g2d.fillRoundRect(1, 1, wid - 2, hei - 2,10,10);
				// draw the cells

				int cellLength = getCellLength();
				int cellSpacing = getCellSpacing();
				int increment = cellLength + cellSpacing;

				// Paint the appropriate number of cells.
				int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
				g2d.setColor(progressBar.getForeground());

				// draw cells
				int fillX = barRectX;
				// Nothing is filled at zero progress. Otherwise the fill reaches one pixel past
				// the inner rectangle on every side.
				if (cellSpacing == 0 && amountFull > 0) {
					g2d.fillRect(fillX - 1, barRectY - 1, amountFull + 2, barRectHeight + 2);
					}
				// Color and antialiasing hint are put back so later painting with this Graphics is
				// unaffected.
				g2d.setColor(oldColor);
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint );			
			}

	
	protected void installDefaults() {
		super.installDefaults();
		// getCellSpacing below always returns 0, so the solid-fill branch in paint is always
		// taken.
		setCellSpacing(0);
	}
	
	protected int getCellSpacing() {
		return 0;
	}
}
