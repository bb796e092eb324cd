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
 * This class creates the progress bar 
 * with custom preferred size and
 * some display rules of the progress bar .
 */
class ProgressCallBarUI extends BasicProgressBarUI
{
   /**
    * Default Constructor.
    */
    public ProgressCallBarUI() 
    {
        super();
    }

   /**This method is used to 
	* check the preferred size.
	*/
    public Dimension getPreferredSize(JComponent c) 
    {
        // This returns a fixed 330x19 whatever the component's content, so layouts that honour
        // preferred size always get this size.
        Dimension d = new Dimension(330, 19);
        return d;
    }

  /**
  * This method is invoked if the component needs to be painted.
  * In this method the Graphics and the component is sent as parameters.
   * @param graphics type of Graphics.
   * @param c type of JComponent.
   */
	public void paint(Graphics graphics, JComponent c)
	{
  		// The cast relies on Swing passing a Graphics2D when painting.
  		Graphics2D g2d = (Graphics2D) graphics;

  		// Compute the bar area inside the border
		progressBar.getModel();
  		int barRectX = 0;
  		int barRectY = 0;
  		int barRectWidth = progressBar.getWidth();
  		int barRectHeight = progressBar.getHeight();
  		Insets b = progressBar.getInsets(); // area for border
  		barRectX += b.left;
  		barRectY += b.top;
  		// The width loses both side insets. For example, a width of 330 with 2-pixel insets gives
  		// 326.
  		barRectWidth -= (b.right + barRectX);
  		barRectHeight -= (b.bottom + barRectY);

  		// Turn on anti aliasing
  		Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
  		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
    	RenderingHints.VALUE_ANTIALIAS_ON);
  		Color oldColor = g2d.getColor();

  		// Draw a black rectangle around the progress bar component
  		g2d.setColor(Color.black);

  		int wid = c.getWidth();
  		int hei = c.getHeight();
  		// The outline uses width-1 and height-1 because drawRoundRect covers one pixel more than
  		// the size given.
  		g2d.drawRoundRect(0, 0, wid - 1, hei - 1, 10, 10);

    	//Paint the inside of the rectangle white
    	//This will make the progress bar "unfilled"
  		g2d.setColor(Color.white);
  		// The white fill starts one pixel in, so the black outline stays visible.
  		g2d.fillRoundRect(1, 1, wid - 2, hei - 2, 10, 10);

   	 // Calculate the width (in pixels) of one cell
    	int cellLength = getCellLength();
   	 // Calculate the amount of space (in pixels) between cells
   	 int cellSpacing = getCellSpacing();
   	 // Total space that a cell consumes
  	 int increment = cellLength + cellSpacing;

   	 // Find out the filled amount in pixels
  	 int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

  	 // Filled cells will turn to the foreground color
  	 g2d.setColor(progressBar.getForeground());
   
  	 // The number of pixels used when drawing cells
    	int fillX = barRectX;  

    	// At this point, draw the filled cells
    	if (cellSpacing == 0 && amountFull > 0) 
    	{
       	 // The fill reaches one pixel past the bar area on every side. Nothing is filled when
       	 // amountFull is 0.
       	 g2d.fillRect(fillX - 1, barRectY - 1, amountFull + 2,
          barRectHeight + 2);
    	}
    
    	// The colour and hint are restored so that later painting with the same Graphics is
    	// unaffected.
    	g2d.setColor(oldColor);
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
	}
   	
   /**
    * Overrides the basic installDefaults.
    */
	protected void installDefaults()
  	{
  		super.installDefaults();

    	// Zero out the cell spacing so the bar is drawn
    	// as one continuous fill instead of separate cells.
    	setCellSpacing(0);
  	}

   /**
    * Create the cellspacing.
    */
	protected int getCellSpacing()
  	{
    	// This always returns 0, so paint takes the single continuous-fill branch whatever value
    	// setCellSpacing stored.
    	return 0;
  	}
}
