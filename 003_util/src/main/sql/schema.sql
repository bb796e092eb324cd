-- Users of the web part; password holds SHA2(password, 256) in hex.
CREATE TABLE IF NOT EXISTS users (
  user_id VARCHAR(64) NOT NULL PRIMARY KEY,
  password CHAR(64) NOT NULL,
  rights VARCHAR(32) NOT NULL
);
