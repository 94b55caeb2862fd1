/*
 * Runs a task on a shared pool of daemon threads and blocks the caller for at most a given time
 * waiting for it. Both call overloads follow the same path: submit to the one static executor,
 * wait with Future.get, rethrow DisconnectException or ResourceNotFoundException raised inside the
 * task as themselves rather than wrapped, and cancel the future in finally whatever the outcome.
 * Callers therefore see a timeout, an interrupt or the task's own failure, and no submitted task
 * is left running after call returns or throws, as far as the task reacts to interruption.
 */
package com.privito.dbAppRequest2.request.util;

import com.privito.dbAppRequest2.request.transport.DisconnectException;
import com.privito.dbAppRequest2.request.transport.ResourceNotFoundException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 通过一个额外的线程来调用指定函数。
 * 提供超时取消调用的能力。
 */
public class FuncCourserUtil {

    /**
     * A cached pool reuses idle threads and creates new ones on demand, so concurrent calls never
     * queue behind each other; daemon threads keep a stuck task from holding the JVM open.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        // Counter used only to name threads, so the first thread created is Invoke-thread-1.
        int nCount = 0;

        @Override
        public Thread newThread(Runnable r) {
            nCount++;
            Thread invokeThread = new Thread(r);
            invokeThread.setName("Invoke-thread-" + nCount);
            invokeThread.setDaemon(true);
            return invokeThread;
        }
    });

    /**
     * 调度一个函数执行。
     *
     * @param task 具体的执行动作。
     * @param unit 超时时间单位。
     * @param time 超时时间值。
     * @param <T>  返回类型。
     * @return 调用函数的返回值。
     * @throws ExecutionException   任务执行中的异常。
     * @throws TimeoutException
     * @throws InterruptedException
     */
    public static <T> T call(Callable<?> task, TimeUnit unit, long time)
            throws TimeoutException, InterruptedException, ExecutionException, DisconnectException,
            ResourceNotFoundException {
        // The cast to T is unchecked; because of erasure a wrong T only fails with
        // ClassCastException where the caller assigns the result.
        Future<?> future = executor.submit(task);
        try {
            return (T) future.get(time, unit);
        } catch (ExecutionException e) {
            // Only these two causes are unwrapped; any other cause reaches the caller inside the
            // original ExecutionException.
            if (e.getCause() instanceof DisconnectException) {
                throw (DisconnectException) e.getCause();
            }

            if (e.getCause() instanceof ResourceNotFoundException) {
                throw (ResourceNotFoundException) e.getCause();
            }

            throw e;
        } finally {
            // Runs on timeout, interrupt and failure alike; cancel(true) interrupts the worker
            // thread, and after normal completion it has no effect.
            future.cancel(true);
        }
    }

    /**
     * Same flow as the Callable overload, but the Runnable yields no value, so only completion
     * within the time limit and the exceptions matter.
     */
    public static void call(Runnable task, TimeUnit unit, long time)
            throws TimeoutException, InterruptedException, ExecutionException, DisconnectException,
            ResourceNotFoundException {
        Future<?> future = executor.submit(task);
        try {
            future.get(time, unit);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof DisconnectException) {
                throw (DisconnectException) e.getCause();
            }

            if (e.getCause() instanceof ResourceNotFoundException) {
                throw (ResourceNotFoundException) e.getCause();
            }

            throw e;
        } finally {
            future.cancel(true);
        }
    }


    /**
     * Demonstration: a task returning null completes well inside the 10-second limit, so neither
     * catch block is reached.
     */
    public static void main(String[] args) {
        Callable<Object> task = new Callable<Object>() {

            @Override
            public Object call() throws Exception {

                return null;
            }
        };
        try {
            call(task, TimeUnit.SECONDS, 10);
        } catch (TimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
