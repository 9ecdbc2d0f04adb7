/*
 * Turns each LogWriter4DB notification into a batch write. update drains the writer's queue into a
 * list and submits it to a single-thread executor. That executor's task waits 500 ms and then
 * saves each ErrorMessage through ErrologBPO.saveErroLog.
 */
package com.solvovex.framework.log;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBWriterObservor implements Observer
{

	ExecutorService exec = null;

	public DBWriterObservor()
	{
		// With one worker thread, batches are written in the order they were submitted.
		exec = Executors.newSingleThreadExecutor();
	}

	@Override
	public void update(Observable o, Object arg)
	{
		LogWriter4DB writer = (LogWriter4DB) o;
		ConcurrentLinkedQueue<ErrorMessage> queue = writer.getQueue();

		ArrayList<ErrorMessage> data = new ArrayList<ErrorMessage>();

		// A notification may find the queue empty if an earlier one already drained it; the empty
		// batch is still submitted.
		while (!queue.isEmpty())
		{
			ErrorMessage em = queue.poll();
			data.add(em);
		}

		//交由线程池处理
		Writer runner = new Writer(data);
		exec.submit(runner);

	}

	class Writer implements Runnable
	{

		ArrayList<ErrorMessage> list = null;

		public Writer(ArrayList<ErrorMessage> list)
		{
			this.list = list;
		}

		public void run()
		{
			try
			{
				Thread.sleep(500);

				for (ErrorMessage em : list)
				{
					try
					{
						ErrologBPO bpo = new ErrologBPO();
						DataObject input = new DataObject();
						input.put("error", em);
						bpo.doMethod(null, "saveErroLog", input, null);
					} catch (Exception ex)
					{
						// Per-message catch, so one failed insert does not stop the rest of the
						// batch.
						ex.printStackTrace();
					}
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}
}
