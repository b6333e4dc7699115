/* Stand-in for the game engine, which cannot be had here: not the real engine. */
package layaair.game.IMarket;

/** What the host hands the engine; the stand-in engine calls none of it. */
public interface IPluginRuntimeProxy {
}
