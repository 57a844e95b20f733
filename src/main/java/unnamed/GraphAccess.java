/*
 * Declares a query interface over a graph of nodes, edges, spans and frames, built on
 * GraphContext. Its methods fall into yes-or-no checks on one element, navigation from one element
 * kind to a related one, index lookups with matching counts, and resolve methods that take a
 * boolean flag. Returns marked @Nullable may be null and must be tested, while those marked
 * @NonNull2 are declared never to be null. How index arguments out of range are handled is left to
 * implementations.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface GraphAccess extends GraphContext {
   boolean isNodeRoot(@NonNull2 Node node);

   boolean isNodeSealed(@NonNull2 Node node);

   boolean isSpanValid(@NonNull2 Span span);

   @NonNull2
   EdgeItem getEdgeCount(@NonNull2 Node node);

   @NonNull2
   EdgeItem getEdgeOfSpanParent(@NonNull2 SpanParent parent);

   boolean isEdgeOfNode(@NonNull2 EdgeItem item);

   boolean isLeaf(@NonNull2 Node node);

   boolean isNodeLinked(@NonNull2 Node node);

   boolean containsFrame(@NonNull2 FrameItem item, @Nullable Frame frame);

   /**
    * This index lookup is declared non-null, unlike getEdgeAt, whose result may be null.
    */
   @NonNull2
   EdgeItem getNodeChildAt(@NonNull2 Node node, int index);

   @Nullable
   SpanFrame getFrameOfSpan(@NonNull2 Edge edge);

   boolean isNodeVisible(@NonNull2 Node node);

   int getNodeDepth(@NonNull2 Node node);

   @NonNull2
   Edge getNodeOf(@NonNull2 NodeRange range);

   boolean isEdgeMarked(@NonNull2 Edge edge);

   @Nullable
   Edge getEdgeFor(@NonNull2 Node node);

   @NonNull2
   Collection<Node> collectNodesOf(@NonNull2 Edge edge);

   boolean isSpanEnabled(@NonNull2 EdgeSpan span);

   boolean isNodeFramed(@NonNull2 Node node);

   boolean isNodeBound(@NonNull2 Node node);

   boolean isNodeMarked(@NonNull2 Node node);

   @NonNull2
   EdgeSpan getNodeOfFrame(@NonNull2 SpanFrame frame);

   @NonNull2
   FrameAttributes getFrameOfEdge(@NonNull2 EdgeItem item);

   @NonNull2
   List<FrameItem> listFrames(@NonNull2 Frame frame);

   @NonNull2
   Collection<Node> collectNodes(@NonNull2 Frame frame);

   @NonNull2
   Node getParentNode(@NonNull2 Node node);

   boolean isNodeOpen(@NonNull2 Node node);

   @NonNull2
   Edge getEdgeFrom(@NonNull2 Node node);

   /**
    * The result may be null, so callers must check it rather than rely on the index alone.
    */
   @Nullable
   EdgeItem getEdgeAt(@NonNull2 Edge edge, int index);

   boolean isFrameVisible(@NonNull2 Frame frame);

   boolean isEdgeLocked(@NonNull2 Edge edge);

   @Nullable
   Node getNodeOfEdge(@NonNull2 EdgeItem item);

   @Nullable
   Span getSpanFor(@NonNull2 Edge edge);

   boolean isEdgeEnabled(@NonNull2 Edge edge);

   boolean isEdgeVisible(@NonNull2 Edge edge);

   @Nullable
   FrameItem getFirstFrame(@NonNull2 Frame frame);

   @NonNull2
   Frame getFrameOfNode(@NonNull2 Edge edge);

   @NonNull2
   SpanParent getSpanParent(@NonNull2 Span span);

   @NonNull2
   Frame getFrameOf(@NonNull2 Node node);

   int countFrames(@NonNull2 Frame frame);

   @Nullable
   NodeRange getSpanOf(@NonNull2 Node node);

   @Nullable
   Span getSpanOfSpan(@NonNull2 EdgeSpan span);

   @NonNull2
   EdgeSpan getSpanOfEdge(@NonNull2 Edge edge);

   @Nullable
   RootSpan getRootSpan(@NonNull2 NodeRange range);

   boolean isNodeEnabled(@NonNull2 Node node);

   @NonNull2
   SpanAttributes getSpanAttributes(@NonNull2 Span span);

   /**
    * resolveEdge, resolveNode and resolveParent each take a boolean flag whose effect is set by
    * the implementation, and each declares a non-null result.
    */
   @NonNull2
   Edge resolveEdge(@NonNull2 Edge edge, boolean flag);

   @NonNull2
   Edge getEdgeOf(@NonNull2 NodeRange range);

   @NonNull2
   FrameAttributes getFrameAttributes(@NonNull2 FrameItem item);

   boolean sameFrame(@NonNull2 Frame first, @NonNull2 Frame second);

   /**
    * Takes the same EdgeAttributes as countChildren, and getEdgeAttributes supplies that
    * attributes object for an edge.
    */
   @NonNull2
   EdgeItem getChildAt(@NonNull2 EdgeAttributes attributes, int index);

   boolean isFrameMarked(@NonNull2 Frame frame);

   boolean isFrameLoaded(@NonNull2 Frame frame);

   @NonNull2
   FrameItem getFrameAt(@NonNull2 Frame frame, int index);

   @NonNull2
   EdgeKinds.Kind getKindOf(@NonNull2 Edge edge);

   @Nullable
   FrameItem getOwnerFrame(@NonNull2 FrameOwner owner);

   boolean isNodeLocked(@NonNull2 Node node);

   boolean isEdgeLinked(@NonNull2 Edge edge);

   /**
    * Accepts a collection of any Node subtype and is declared to return a non-null node.
    */
   @NonNull2
   Node selectFirstNode(@NonNull2 Collection<? extends Node> nodes);

   boolean isFrameLocked(@NonNull2 Frame frame);

   @NonNull2
   Node resolveNode(@NonNull2 Node node, boolean flag);

   @NonNull2
   List<EdgeItem> listEdgesOf(@NonNull2 Node node);

   @Nullable
   List<EdgeSpan> listEdges(@NonNull2 Edge edge, @NonNull2 Frame frame);

   boolean isFrameBound(@NonNull2 Frame frame);

   @NonNull2
   Edge getEdgeTo(@NonNull2 Node node);

   int countChildren(@NonNull2 EdgeAttributes attributes);

   @Nullable
   Node getNodeOfSpan(@NonNull2 Span span);

   @NonNull2
   Node resolveParent(@NonNull2 Node node, boolean flag);

   @NonNull2
   List<Node> listNodesOf(@NonNull2 FrameItem item);

   boolean isFrameLinked(@NonNull2 Frame frame);

   boolean isFrameEmpty(@NonNull2 Frame frame);

   boolean isEdgeBound(@NonNull2 Edge edge);

   boolean isNodeTagged(@NonNull2 Node node);

   @NonNull2
   EdgeAttributes getEdgeAttributes(@NonNull2 Edge edge);

   @Nullable
   Edge applyFilter(@NonNull2 Edge edge, @NonNull2 SpanAttributes attributes);

   boolean isNodeLeaf(@NonNull2 Node node);

   boolean isSpanOpen(@NonNull2 Span span);
}
