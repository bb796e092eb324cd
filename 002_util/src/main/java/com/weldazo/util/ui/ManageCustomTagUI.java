package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/** This class displays Location Management Screen.
 */
public class ManageCustomTagUI extends JDialog
{
  /** Instance of JPanel interface for creating  a Main Panel component for the UI*/
  private JPanel m_mainJPanel = new JPanel();
  /** Instance of JList interface for creating  a List component for the UI*/
  public JList m_serviceJList;
  /** Instance of JScrollPane interface for creating  a Scroll pane for the UI*/
  private JScrollPane m_serviceJScroll;
  /** Instance of JButton interface for creating  a Add button component for the UI*/
  private JButton m_addJButton;
  /** Instance of JLabel interface for creating Label component type for the UI */
  private JLabel m_serviceJLabel;
  /** Instance of JButton interface for creating  a Delete button component for the UI*/
  private JButton m_deleteJButton;
  /** Instance of JButton interface for creating  a Edit button component for the UI*/
  private JButton m_editJButton;
  /** Instance of JButton interface for creating  a Cancel button component for the UI*/
  private JButton m_cancelJButton;
  /** Instance of the List to store all the m_lstCity Information */
  private List m_lstCity;
  /** Instance of the DefaultListModel for list of available locations*/
  private DefaultListModel m_dlmCityList;
  /**  Instance of the ManageCustomTagUI */
  private ManageCustomTagUI m_instance;
  /** Instance of HashMap to get the screen labels from screen label bundles*/
  public HashMap m_hmScreenLabels;
  /** Instance of String stores the screen name  */
  private String m_strScreenFile = "ManageCustomGPS";


  /** Constructor to create a ManageCustomTagUI instance for the given locations */
  public ManageCustomTagUI(List lstCity)
  {
    // Owned by the launch pad main frame. Setup happens only when the screen labels load; if they
    // are null the dialog gets no title, components or key bindings, and getMessageLables returns
    // null.
    super(LaunchPadUI.getLaunchPadUI().getMainFrame());
    if((m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile)) != null)
    {
      m_lstCity = lstCity;
      // Kept so the anonymous listeners below can pass this dialog as parent, since inside them
      // this names the listener.
      m_instance = this;


      setTitle((String)m_hmScreenLabels.get("Title"));

      TitledBorder titled = BorderFactory.createTitledBorder("");
      m_mainJPanel.setBorder(titled);

      // With no layout manager every component needs explicit bounds. The size set in start (365 x
      // 230) holds the buttons, whose right edge is at 207 + 125 = 332.
      m_mainJPanel.setLayout(null);

      // Location List

      m_serviceJList = new JList();
      JScrollPane m_serviceJScroll = new JScrollPane(m_serviceJList,
          JScrollPane.
          VERTICAL_SCROLLBAR_AS_NEEDED,
          JScrollPane.
          HORIZONTAL_SCROLLBAR_AS_NEEDED);
      m_serviceJScroll.setBounds(29, 42, 150, 125);
      m_serviceJScroll.setFont(ConstantClass.T3FONT);
      m_serviceJScroll.setBorder(BorderFactory.createLineBorder(Color.gray));
      // The model holds a copy of the list's entries taken now. Later changes to lstCity do not
      // reach the JList; only changes made through getDataModel do.
      m_dlmCityList = new DefaultListModel();
      for (int i = 0; i < m_lstCity.size(); i++)
      {
        m_dlmCityList.addElement(m_lstCity.get(i));
      }
      m_serviceJList.setModel(m_dlmCityList);
      m_mainJPanel.add(m_serviceJScroll);

      m_serviceJLabel = new JLabel((String)m_hmScreenLabels.get(
          "ServiceLabel"));
      m_serviceJLabel.setBounds(29, 8, 100, 30);
      m_serviceJLabel.setFont(ConstantClass.T3FONT);
      m_mainJPanel.add(m_serviceJLabel);

      // Add Button
      m_addJButton = new JButton((String)m_hmScreenLabels.get("AddButton"));
      m_addJButton.setBounds(207, 41, 125, 22);
      m_addJButton.setFont(ConstantClass.T3FONT);
      m_addJButton.setActionCommand("No");
      m_mainJPanel.add(m_addJButton);
      m_addJButton.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent evt)
        {
          CustomizeLocationUI m_CustomizeLocationUI = new
              CustomizeLocationUI(m_instance);
          m_CustomizeLocationUI.initialize();
      }
      });

      /* Edit Button */

      m_editJButton = new JButton((String)m_hmScreenLabels.get("EditButton"));
      m_editJButton.setBounds(207, 75, 125, 22);
      m_editJButton.setFont(ConstantClass.T3FONT);
      m_editJButton.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent evt)
        {
            // -1 means no row is selected, so the user is told to pick one instead.
            if (m_serviceJList.getSelectedIndex() != -1)
            {
              CustomizeLocationUI m_CustomizeLocationUI = new
                  CustomizeLocationUI(m_instance);
              // The selected entry is cast to String, so Edit requires every element of lstCity to
              // be a String.
              m_CustomizeLocationUI.initialize_edit((String)
                  m_serviceJList.
                  getSelectedValue());
            }
            else
            {
              JOptionDialog.showMessageDialog(m_instance,
                  (String)m_hmScreenLabels.get("EditSCA"),
                  (String)m_hmScreenLabels.get("Info"),
                  JOptionPane.INFORMATION_MESSAGE,
                  new ImageIcon(ResourceManager.getResourceManager().
                                getResourceURL(
                "com/weldazo/startup/resource/images/Info.gif")));

            }
          }
        });

      m_mainJPanel.add(m_editJButton);

      /* Delete Button */

      m_deleteJButton = new JButton((String)m_hmScreenLabels.get(
          "DeleteButton"));
      m_deleteJButton.setBounds(207, 110, 125, 22);
      m_deleteJButton.setFont(ConstantClass.T3FONT);
      m_deleteJButton.setActionCommand("yes");
      m_mainJPanel.add(m_deleteJButton);
      m_deleteJButton.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent evt)
        {
          {
            int nSelectedIndex = m_serviceJList.getSelectedIndex();
            // Delete also requires a selection, but the delete screen is given only this dialog,
            // not the selected entry.
            if (nSelectedIndex != -1)
            {
              new CustomGPSDelete().initialize(m_instance, "Delete");
            }
            else
            {
              JOptionDialog.showMessageDialog(m_instance,
                                              (String)m_hmScreenLabels.get(
                  "DeleteSCA"),
                                              (String)m_hmScreenLabels.get(
                  "Info"),
                                              JOptionPane.INFORMATION_MESSAGE,
                                              new ImageIcon(ResourceManager.
                  getResourceManager().
                  getResourceURL(
                      "com/weldazo/startup/resource/images/Info.gif")));
            }
          }
        }

      });

      /* Cancel Button */
      m_cancelJButton = new JButton((String)m_hmScreenLabels.get(
          "CancelButton"));
      m_cancelJButton.setBounds(207, 145, 125, 22);

      m_cancelJButton.setFont(ConstantClass.T3FONT);
      m_mainJPanel.add(m_cancelJButton);
      m_cancelJButton.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent evt)
        {
          dispose();
        }
      });

      getContentPane().add(m_mainJPanel);


      KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction()
        {
          public void actionPerformed(ActionEvent e)
          {
        	  // Escape disposes the dialog, as Cancel does. Either one ends the blocking show in
        	  // start.
        	  dispose();
          }
        };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);

        KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0,false);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterKeyStroke,"ENTER");
    }
  }
  /**
   * Returns the labels loaded in the constructor, or null if they could not be loaded.
   */
  public HashMap getMessageLables()
  {
    return m_hmScreenLabels;
  }

  public void start()
  {
    // Size is set before centring because the position is computed from getSize. On a 1024 x 768
    // screen the corner lands at (329, 269).
    setSize(365, 230);
    // Modal, so show blocks the caller until the dialog is hidden or disposed.
    setModal(true);
    setResizable(false);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation( (d.width - getSize().width) / 2,
                (d.height - getSize().height) / 2);
    show();
  }

  /**
   * Returns the live model behind the JList. Adding or removing entries here updates the list at
   * once.
   */
  public DefaultListModel getDataModel()
  {
     return m_dlmCityList;
  }

  }
