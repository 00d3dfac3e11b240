// Stand-in for q.rorbin:VerticalTabLayout (jcenter only, no registry serves it): the adapter apps extend.
package q.rorbin.verticaltablayout.adapter;

public abstract class SimpleTabAdapter implements TabAdapter {
}
