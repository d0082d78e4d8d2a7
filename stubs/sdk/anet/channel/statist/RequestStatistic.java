// Stand-in for anet.channel.statist.RequestStatistic of Alibaba's anet networking SDK (served by no
// registry): the timings and flags CancelableRequestTask records for one request.
package anet.channel.statist;

public class RequestStatistic {

	public final long reqStart = System.currentTimeMillis();
	public int degraded;
	public long sendBeforeTime;
}
