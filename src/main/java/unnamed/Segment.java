package unnamed;

/**
 * One segment of a {@link PathResult}.
 */
public class Segment {
}
