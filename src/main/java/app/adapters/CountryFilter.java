/*
 * Narrows MainListAdapter's rows to those whose text contains the typed term, with both sides
 * lower-cased. In "inventions" mode the invention field is searched, in any other mode the name.
 * An empty term restores the full item list, and publishResults swaps the result into
 * filteredItems and redraws.
 */
package app.adapters;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

import model.Country;

public class CountryFilter extends Filter
{
	public final MainListAdapter adapter;

	public CountryFilter(final MainListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint)
	{

		FilterResults filterResults = new FilterResults();
		String term = constraint.toString();
		if (!TextUtils.isEmpty(term))
		{

			final ArrayList<Country> list = new ArrayList<>();

			for (Country item : adapter.items)
			{
				if (adapter.mode.equals("inventions"))
				{
					if (item.invention.toLowerCase().contains(term.toLowerCase()))
					{
						list.add(item);
					}
				}
				else
				{
					// For example, the term "par" matches the name "Paris" because both are
					// lower-cased before the substring test.
					if (item.name.toLowerCase().contains(
							term.toLowerCase()))
					{
						list.add(item);
					}
				}

			}

			filterResults.values = list;
		}
		else
		{
			filterResults.values = adapter.items;
		}

		// This runs on a worker thread, so the shown list is only swapped in publishResults.
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint,
			FilterResults result)
	{
		adapter.filteredItems = (ArrayList<Country>) result.values;
		adapter.notifyDataSetChanged();
	}
}
