package unnamed;

/** The enum class of the different content types. */
public enum ContentType {
  /** Addressbook type. */
  ADDRESSBOOK,
  /** Email type. */
  EMAIL_ADDRESS,
  /** Product type. */
  PRODUCT,
  /** URI type. */
  URI,
  /** Text type. */
  TEXT,
  /** Geographical location type. */
  GEO,
  /** Telephone type. */
  TEL,
  /** SMS type. */
  SMS,
  /** Calendar type. */
  CALENDAR,
  /** Wi-fi type. */
  WIFI,
  /** ISBN type. */
  ISBN,
  /** VIN type. */
  VIN
}
