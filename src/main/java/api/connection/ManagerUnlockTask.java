package api.connection;

import com.google.android.gms.common.api.internal.p0_2;

/**
 * Runs a manager step while holding the manager's lock.
 */
public final class ManagerUnlockTask implements Runnable 
{
	private final p0_2 manager;

	public ManagerUnlockTask(p0_2 manager)
	{
		this.manager = manager;
	}

	@Override
	public final void run() 
	{
		// The unlock is in finally, so an exception from w never leaves the manager's lock held.
		p0_2.k(manager).lock();
		try 
		{
			p0_2.w(manager);
		} finally {
			p0_2.k(manager).unlock();
		}
	}
}
