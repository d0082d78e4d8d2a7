// Stand-in for anet.channel.request.Cancelable of Alibaba's anet networking SDK (bundled with the
// Umeng/Agoo push SDK, served by no registry): what CancelableRequestTask calls.
package anet.channel.request;

public interface Cancelable {

	void cancel();
}
