package com.weldazo.util.ui;

import com.weldazo.log.service.LogController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Paints the bar as a rounded outline with arc 20 and a flat fill in a fixed colour.
 */
public class RoundProgressBar extends BasicProgressBarUI
{
	/**
	 * This holds the largest right edge of the fill seen so far. It only grows, since it is
	 * updated through Math.max.
	 */
	private int m_nmaxXValue= 0;
	/**
    * This method is invoked if the component needs to be painted.
	* In this method the Graphics and the component is sent as parameters.
    * @param graphics type of Graphics.
	* @param c type of JComponent.
   	**/
	public void paint(Graphics graphics, JComponent c)
  	{		
  		Graphics2D g = (Graphics2D) graphics;

  		// Turn on anti aliasing
		Object oldHint = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g.getColor();

  		// Compute the bar area inside the border
  		progressBar.getModel();
  		int barRectX = 0;
  		int barRectY = 0;
  		int barRectWidth = progressBar.getWidth();
		// The bar width and height are logged on every repaint.
		LogController.getLogController();
		LogController.addLogMsg("debug","info", 
				getClass().getName()+":"+"****width of the progress bar"+" "+barRectWidth);
  		int barRectHeight = progressBar.getHeight();
		LogController.getLogController();
		LogController.addLogMsg("debug","info", 
				getClass().getName()+":"+"****height of the progress bar"+" "+barRectHeight);
  		Insets b = progressBar.getInsets(); // area for border
  		barRectX += b.left;
  		barRectY += b.top;
  		barRectWidth -= (b.right + barRectX);
  		barRectHeight -= (b.bottom + barRectY);

  		// Draw a black rectangle around the progress bar component
 
  		int wid = c.getWidth();
		LogController.getLogController();
		LogController.addLogMsg("debug","info", 
		getClass().getName()+":"+"****width of the progress bar"+" "+wid);
  		int hei = c.getHeight();		
  		g.setColor(Color.black);
  		g.drawRoundRect(0, 0, wid - 1, hei - 1, 20, 20);

    	// Paint the inside of the rectangle white
    	// This will make the progress bar "unfilled"
  		g.setColor(Color.white);
  		g.fillRoundRect(1, 1, wid - 2, hei - 2, 20, 20);	    	

   		// Calculate the width (in pixels) of one cell
  	 	int cellLength = getCellLength();

   	 // Calculate the amount of space (in pixels) between cells
   	 	int cellSpacing = getCellSpacing();

   	 // Total space that a cell consumes
  	 	int increment = cellLength + cellSpacing;

   	 // Find out the filled amount in pixels
  	 	int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
		
   	 // Filled cells will turn to the foreground color
  	 	g.setColor(progressBar.getForeground());
   
  	 // The number of pixels used when drawing cells
    	 int fillX = barRectX; 				
    
		// At this point, draw the filled cells
		if (cellSpacing == 0 && amountFull > 0) 
		{		      		
			// This replaces the foreground colour set just above, so the fill is always RGB
			// (64,104,164) whatever setForeground holds.
			g.setColor(new Color(64, 104, 164));
			
			// An empty bar (amountFull of 0) draws no strip.
			g.fillRect(fillX - 1, barRectY - 1, amountFull + 2,barRectHeight + 2);			
		
			// This is the right edge of the fill. For example, a left inset of 2 and 50 filled
			// pixels give 52.
			int am_nmaxXValue = fillX+amountFull;			

			m_nmaxXValue = Math.max(m_nmaxXValue, am_nmaxXValue);			
		}
    
    	g.setColor(oldColor);
    	g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
  	}						
   
   	//This method is used to check the preferred size.
	public Dimension getPreferredSize(JComponent c) 
   	{
        	// The fixed preferred size is 160x12.
        	Dimension d = new Dimension(160, 12);
        	return d;
    	}   
}
