/*
 * Connection listener for a p0_2 manager that records each result through v, then runs w, all
 * under the lock from p0_2.k.
 */
package api.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.p0_2;

/**
 * Result Callbacks
 */
public final class ResultCallbacks implements ConnectionListener
{
	private final p0_2 manager;

	private ResultCallbacks(p0_2 manager)
	{
		this.manager = manager;
	}

	@Override
	public final void onConnected(@Nullable Bundle bundle)
	{
		p0_2.k(manager).lock();
		try
		{
			p0_2.v(manager, ConnectionResult.A);
			p0_2.w(manager);
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	@Override
	public final void onConnectionFailed(@NonNull ConnectionResult result)
	{
		p0_2.k(manager).lock();
		try
		{
			p0_2.v(manager, result);
			p0_2.w(manager);
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	@Override
	public final void onConnectionSuspended(int cause, boolean stop)
	{
		p0_2.k(manager).lock();
		try
		{
			// Only y decides the branch: true sets t false and passes cause and stop to q; false
			// sets t true and hands the cause to B's c.
			if (p0_2.y(manager)) 
			{
				p0_2.t(manager, false);
				p0_2.q(manager, cause, stop);
			} 
			else 
			{
				p0_2.t(manager, true);
				p0_2.B(manager).c(cause);
			}
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	/**
	 * The unlock task argument is unused; this only delegates to the private constructor.
	 */
	public ResultCallbacks(p0_2 manager, ManagerUnlockTask unlockTask)
	{
		this(manager);
	}
}
