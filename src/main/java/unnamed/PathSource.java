package unnamed;

/**
 * The source a {@link PathResult} was made from.
 */
public class PathSource {
}
