/*
 * Combines child filters into one parenthesised clause, joining them with innerRelationship.
 * addProperties validates the relationship and builds each child through the factory, so nested
 * groups recurse to any depth.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupFilterValueObject implements FilterValueObject {
	/**
	 * Kept as "and" when no relationship is supplied.
	 */
	private String innerRelationship = "and";// 过滤器内每条过滤条件间的逻辑关系
	private List<FilterValueObject> filters = new ArrayList<FilterValueObject>();// filter条件集合

	public String getInnerRelationship() {
		return innerRelationship;
	}

	/**
	 * Returns the live list. The factory adds root children to it directly.
	 */
	public List<FilterValueObject> getFilters() {
		return filters;
	}

	public String createSQL() {
		StringBuffer result = new StringBuffer("(");
		// A group with no children renders as "()".
		if (this.filters != null && this.filters.size() > 0) {
			Iterator<FilterValueObject> ita = this.filters.iterator();
			FilterValueObject filter;
			int i = 0;
			while (ita.hasNext()) {
				filter = ita.next();
				// The separator goes before every child except the first. So two children joined
				// by "or" give "( a or b )", give or take spacing.
				if (i != 0) {
					result.append(
							innerRelationship == null
									|| innerRelationship.trim().length() == 0 ? "and"
									: innerRelationship.trim()).append(" ");
				}
				result.append(filter.createSQL()).append(" ");
				i++;
			}
		}
		result.append(")");
		return result.toString();
	}

	@SuppressWarnings("unchecked")
	public void addProperties(Map<String, Object> props) {
		// A missing key falls back to "and". A blank value passes validation and is later rendered
		// as "and".
		this.innerRelationship = props.get("innerRelationship")!=null?(String) props
				.get("innerRelationship"):"and";
		// The check ignores case, but createSQL emits the trimmed text as given, so "OR" is
		// rendered as "OR".
		if (this.innerRelationship.trim().length() != 0
				&& !"and".equalsIgnoreCase(this.innerRelationship.trim())
				&& !"or".equalsIgnoreCase(this.innerRelationship.trim())) {
			throw new IllegalArgumentException("Invalid innerRelationship: "
					+ this.innerRelationship);
		}
		Object obj = props.get("filters");
		// The list holds the maps built by the factory's nested-object conversion. Children are
		// appended to any that are already present.
		if (obj != null && obj instanceof List) {
			Iterator<Map<String, Object>> ita = ((List<Map<String, Object>>) obj)
					.iterator();
			while (ita.hasNext()) {
				this.filters.add(FilterValueObjectFactory.initFilterValueObject(ita.next()));
			}
		}
	}
}
