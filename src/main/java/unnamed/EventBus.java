/*
 * Routes posted objects to the subscribers that a HandlerRegistry finds for them and hands each
 * match set to an EventDispatcher. handleException passes a subscriber's failure to a
 * SubscriberErrorHandler and logs at SEVERE if that handler itself throws. The shorter
 * constructors fall back to InlineExecutor.INSTANCE, a new EventDispatcher.Standard and
 * LoggingExceptionHandler.INSTANCE. LoggingExceptionHandler picks a logger from the bus identifier
 * and builds its message from the subscriber method, the subscriber and the event.
 */
package unnamed;

import static crypto.strings.StringDecoder.decode;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Publish/subscribe bus: registered objects receive posted events through the
 * configured dispatcher. An event nobody receives is posted again wrapped in an
 * {@link UndeliveredEvent}.
 */
@EventNonnullByDefault
public class EventBus {
    public static final Logger logger = Logger.getLogger(EventBus.class.getName());

    /**
     * Field initializers run before the constructor body, so the registry gets this bus before
     * identifier, executor, dispatcher and exceptionHandler are assigned.
     */
    public final HandlerRegistry subscribers = new HandlerRegistry(this);
    public final String identifier;
    public final Executor executor;
    public final EventDispatcher dispatcher;
    public final SubscriberErrorHandler exceptionHandler;

    public EventBus() {
        this(decode("PVCI6T"));
    }

    /**
     * @param name instance name
     */
    public EventBus(String name) {
        this(name, InlineExecutor.INSTANCE, new EventDispatcher.Standard(), LoggingExceptionHandler.INSTANCE);
    }

    /**
     * @param name    instance name
     * @param sink    executor for subscriber calls
     * @param dir     dispatcher delivering events to subscribers
     * @param handler handler for exceptions thrown by subscribers
     */
    public EventBus(String name, Executor sink, EventDispatcher dir, SubscriberErrorHandler handler) {
        // Each argument is checked, so a null fails here with NullPointerException rather than
        // later during post or error handling.
        this.identifier = Objects.requireNonNull(name);
        this.executor = Objects.requireNonNull(sink);
        this.dispatcher = Objects.requireNonNull(dir);
        this.exceptionHandler = Objects.requireNonNull(handler);
    }

    public EventBus(SubscriberErrorHandler handler) {
        this(decode("PVCI6R"), InlineExecutor.INSTANCE, new EventDispatcher.Standard(), handler);
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    /**
     * Both arguments are required. Any Throwable from the configured handler is caught and logged,
     * so it never reaches the caller.
     */
    public void handleException(Throwable exception, SubscriberErrorContext handler) {
        Objects.requireNonNull(exception);
        Objects.requireNonNull(handler);
        try {
            this.exceptionHandler.handleException(exception, handler);

        } catch (Throwable t) {
            // The message names both the handler's throwable and the original exception, and the
            // handler's throwable is also attached for its stack trace.
            logger.log(Level.SEVERE, String.format(Locale.ROOT, decode("PVCI68"),
                    t, exception), t);
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    /**
     * If handlersFor yields at least one handler, the event is dispatched. If not, it is posted
     * again wrapped. Example: posting "x" with no subscribers posts UndeliveredEvent(this, "x").
     * If that also has no subscribers, the instanceof check stops a second wrap and the event is
     * dropped.
     */
    public void post(Object subject) {
        Iterator<RegisteredHandler> eventSubscribers = this.subscribers.handlersFor(subject);

        if (eventSubscribers.hasNext()) {
            this.dispatcher.dispatch(subject, eventSubscribers);
        } else if (!(subject instanceof UndeliveredEvent)) {
            // Nobody received the event: post it again wrapped.
            post(new UndeliveredEvent(this, subject));
        }
    }

    public void register(Object subscriber) {
        subscribers.register(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.unregister(subscriber);
    }

    @Override
    public String toString() {
        ToStringHelpers.Helper helper = ToStringHelpers.of(this);
        helper.addHolder().value = this.identifier;
        return helper.toString();
    }

    /**
     * Logs exceptions thrown by subscribers to a logger named after the bus.
     */
    public static final class LoggingExceptionHandler implements SubscriberErrorHandler {

        public static final LoggingExceptionHandler INSTANCE = new LoggingExceptionHandler();

        public LoggingExceptionHandler() {
        }

        /**
         * The logger name is the EventBus class name, a separator string and the bus identifier,
         * so buses with different identifiers log to different loggers.
         */
        public static Logger loggerFor(SubscriberErrorContext cctx) {
            String ctx = EventBus.class.getName();
            String symbol = cctx.getEventBus().getIdentifier();

            return Logger.getLogger(
                    (ctx + decode("PVCUmX") + symbol));
        }

        public static String buildMessage(SubscriberErrorContext ctx) {
            Method method = ctx.getSubscriberMethod();
            String label = method.getName();
            // This takes the first parameter type, so a subscriber method with no parameters would
            // throw ArrayIndexOutOfBoundsException here.
            String parm = method.getParameterTypes()[0].getName();
            // String.valueOf turns a null subscriber or event into "null" instead of throwing.
            String target = String.valueOf(ctx.getSubscriber());
            String point = String.valueOf(ctx.getEvent());

            return (((((decode("PVCUmJ") + label) + '(')
                    + parm + decode("PVCUmg") + target + decode("PVCUml"))
                    + point));
        }

        @Override
        public void handleException(Throwable exception, SubscriberErrorContext ctx) {
            Logger logger = loggerFor(ctx);
            // The level is checked first, so the message string is only built when SEVERE records
            // would be kept.
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, buildMessage(ctx), exception);
            }
        }
    }
}
