/*
 * Holds the process-wide task schedulers for IO, CPU, single-thread, default and main work. Four
 * of them are made by passing a supplier to a SchedulerHooks init method; each supplier returns a
 * scheduler kept in a holder class, which the JVM initializes only when it is first read. Each
 * getter except getMain passes the stored scheduler through the matching SchedulerHooks on-method
 * on every call, and shutdown and stopAll apply the same mapping before acting. fromExecutor wraps
 * a caller's Executor instead of returning a shared scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import crypto.strings.StringDecoder;

public final class Schedulers {
   /**
    * The five fields are set in this textual order when the class loads; the main scheduler comes
    * from MainSchedulers.create and goes through no hook.
    */
   @NonNullValue
   public static final TaskScheduler defaultScheduler = SchedulerHooks.initDefaultScheduler(new DefaultSupplier(0));
   @NonNullValue
   public static final TaskScheduler ioScheduler = SchedulerHooks.initIoScheduler(new IoSupplier(0));
   @NonNullValue
   public static final TaskScheduler cpuScheduler = SchedulerHooks.initCpuScheduler(new CpuSupplier(0));
   @NonNullValue
   public static final TaskScheduler mainScheduler = MainSchedulers.create();
   @NonNullValue
   public static final TaskScheduler singleScheduler = SchedulerHooks.initSingleScheduler(new SingleSupplier(0));

   /**
    * Every member is static and this constructor throws, so no instance can be created.
    */
   public Schedulers() {
      throw new IllegalStateException(StringDecoder.decode("PVC2xQ"));
   }

   @NonNullValue
   public static TaskScheduler getIo() {
      TaskScheduler scheduler = ioScheduler;
      return SchedulerHooks.onIoScheduler(scheduler);
   }

   @NonNullValue
   public static TaskScheduler getCpu() {
      TaskScheduler scheduler = cpuScheduler;
      return SchedulerHooks.onCpuScheduler(scheduler);
   }

   @NonNullValue
   public static TaskScheduler getSingle() {
      TaskScheduler scheduler = singleScheduler;
      return SchedulerHooks.onSingleScheduler(scheduler);
   }

   @NonNullValue
   public static TaskScheduler getDefault() {
      TaskScheduler scheduler = defaultScheduler;
      return SchedulerHooks.onDefaultScheduler(scheduler);
   }

   /**
    * Unlike the other getters, it returns the field as stored, with no hook applied.
    */
   @NonNullValue
   public static TaskScheduler getMain() {
      return mainScheduler;
   }

   /**
    * Same as the two-argument form with interruptibleWorker set to false.
    */
   @NonNullValue
   public static TaskScheduler fromExecutor(@NonNullValue Executor executor) {
      return new ExecutorTaskScheduler(executor, false);
   }

   @ObservableAnnotation
   @NonNullValue
   public static TaskScheduler fromExecutor(@NonNullValue Executor executor, boolean interruptibleWorker) {
      return new ExecutorTaskScheduler(executor, interruptibleWorker);
   }

   /**
    * Works through the schedulers in a fixed order, with WorkerPools last; if one shutdown call
    * throws, the calls after it do not run.
    */
   public static void shutdown() {
      TaskScheduler scheduler = SchedulerHooks.onIoScheduler(ioScheduler);
      scheduler.shutdown();
      scheduler = SchedulerHooks.onCpuScheduler(cpuScheduler);
      scheduler.shutdown();
      scheduler = SchedulerHooks.onSingleScheduler(singleScheduler);
      scheduler.shutdown();
      scheduler = SchedulerHooks.onDefaultScheduler(defaultScheduler);
      scheduler.shutdown();
      mainScheduler.shutdown();
      WorkerPools.shutdown();
   }

   /**
    * Mirrors shutdown but calls stop; likewise, an exception from any step skips the remaining
    * ones.
    */
   public static void stopAll() {
      TaskScheduler scheduler = SchedulerHooks.onIoScheduler(ioScheduler);
      scheduler.stop();
      scheduler = SchedulerHooks.onCpuScheduler(cpuScheduler);
      scheduler.stop();
      scheduler = SchedulerHooks.onSingleScheduler(singleScheduler);
      scheduler.stop();
      scheduler = SchedulerHooks.onDefaultScheduler(defaultScheduler);
      scheduler.stop();
      mainScheduler.stop();
      WorkerPools.stop();
   }

   /**
    * Reading IoHolder.scheduler in getScheduler triggers that holder's class initialization if it
    * has not yet happened, and that builds the IO scheduler.
    */
   public static final class IoSupplier implements Callable {
      public IoSupplier() {
      }

      public TaskScheduler getScheduler() throws Exception {
         return Schedulers.IoHolder.scheduler;
      }

      @Override
      public Object call() throws Exception {
         return this.getScheduler();
      }

      public IoSupplier(int i) {
      }
   }

   /**
    * Class initialization builds this scheduler once, and the JVM guards that step across threads.
    */
   public static final class IoHolder {
      public static final TaskScheduler scheduler = new IoTaskScheduler();
   }

   /**
    * Uses the same lazy pattern as IoSupplier, through CpuHolder.
    */
   public static final class CpuSupplier implements Callable {
      public CpuSupplier() {
      }

      public TaskScheduler getScheduler() throws Exception {
         return Schedulers.CpuHolder.scheduler;
      }

      @Override
      public Object call() throws Exception {
         return this.getScheduler();
      }

      public CpuSupplier(int i) {
      }
   }

   public static final class CpuHolder {
      public static final TaskScheduler scheduler = new CpuTaskScheduler();
   }

   /**
    * Uses the same lazy pattern as IoSupplier, through SingleHolder.
    */
   public static final class SingleSupplier implements Callable {
      public SingleSupplier() {
      }

      public TaskScheduler getScheduler() throws Exception {
         return Schedulers.SingleHolder.scheduler;
      }

      @Override
      public Object call() throws Exception {
         return this.getScheduler();
      }

      public SingleSupplier(int i) {
      }
   }

   public static final class SingleHolder {
      public static final TaskScheduler scheduler = new SingleTaskScheduler();
   }

   /**
    * Uses the same lazy pattern as IoSupplier, through DefaultHolder.
    */
   public static final class DefaultSupplier implements Callable {
      public DefaultSupplier() {
      }

      public TaskScheduler getScheduler() throws Exception {
         return Schedulers.DefaultHolder.scheduler;
      }

      @Override
      public Object call() throws Exception {
         return this.getScheduler();
      }

      public DefaultSupplier(int i) {
      }
   }

   public static final class DefaultHolder {
      public static final TaskScheduler scheduler = new DefaultTaskScheduler();
   }
}
