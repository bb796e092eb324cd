package DBConnection;

import com.weldazo.commonlib.Util;
import com.weldazo.util.DataBaseInfo;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A connection to the MariaDB database of DataBaseInfo, on the host and port of the settings
 * db.host and db.port.
 */
public class DBCon {
	private Connection m_connection;

	public Connection getConnection() throws SQLException, ClassNotFoundException {
		Class.forName("org.mariadb.jdbc.Driver");
		m_connection = DriverManager.getConnection("jdbc:mariadb://" + Util.getSetting("db.host") + ":"
				+ Util.getSetting("db.port") + "/" + DataBaseInfo.getDBName(), DataBaseInfo.getUserName(),
				DataBaseInfo.getPassword());
		return m_connection;
	}

	public void closeConnection() {
		try {
			if (m_connection != null) {
				m_connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
