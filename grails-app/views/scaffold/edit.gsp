<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Edit ${resourceName} ${item.id}</title></head>
<body>
<h1>Edit ${resourceName} ${item.id}</h1>
<ul><% item.errors.fieldErrors.each { error -> %><li>${text.call(error.defaultMessage)}</li><% } %></ul>
<form action="/${controllerName}/update/${item.id}" method="post">
    <input type="hidden" name="_method" value="PUT">
    <% fields.each { name -> %><label>${name} <input name="${name}" value="${text.call(item[name])}"></label><br>
    <% } %><button type="submit">Save</button>
</form>
</body>
</html>
