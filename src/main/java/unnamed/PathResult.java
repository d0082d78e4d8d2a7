package unnamed;

/**
 * The segments array is stored and returned as given, without a copy.
 */
public class PathResult{
  public final d30 source;
  public final Segment[] segments;

  public PathResult(d30 source, Segment[] segments) {
    this.source = source;
    this.segments = segments;
  }

  public final d30 getSource() {
    return source;
  }

  public final Segment[] getSegments() {
    return segments;
  }
}
